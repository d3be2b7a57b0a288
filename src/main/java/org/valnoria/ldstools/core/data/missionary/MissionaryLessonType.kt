/*
 * Maps each missionary lesson to the string resource of its title; UNKNOWN falls back to the
 * generic unknown text.
 */
package org.valnoria.ldstools.core.data.missionary

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class MissionaryLessonType(@StringRes val titleId: Int) {
    UNKNOWN(R.string.unknown),
    MESSAGE_RESTORATION(R.string.lesson_message_restoration),
    PLAN_SALVATION(R.string.lesson_plan_salvation),
    GOSPEL_JESUS_CHRIST(R.string.lesson_gospel_jesus_christ),
    COMMANDMENTS(R.string.lesson_commandments),
    LAWS_ORDINANCES(R.string.lesson_laws_ordinances),
    REVIEW_BAPTISM_QUEST(R.string.lesson_review_baptism_quest),
}
