/*
 * Maps lesson code strings to enum entries that carry a display string and a color resource; the
 * companion indexes entries by textValue once, and findByLessonCode looks codes up there,
 * returning UNKNOWN, with its white color, for anything unmatched.
 */
package org.valnoria.ldstools.domain.missionaryprogress

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Missionary lesson codes
 */
enum class MissionaryProgressLessonCode constructor(val textValue: String, @param:StringRes val stringResId: Int, @param:ColorRes val colorResId: Int) {
    UNKNOWN("UNKNOWN", R.string.unknown, R.color.ldstools_white),

    MESSAGE_RESTORATION("MESSAGE_RESTORATION", R.string.lesson_message_restoration, R.color.mp_message_restoration),
    PLAN_SALVATION("PLAN_SALVATION", R.string.lesson_plan_salvation, R.color.mp_plan_salvation),
    GOSPEL_JESUS_CHRIST("GOSPEL_JESUS_CHRIST", R.string.lesson_gospel_jesus_christ, R.color.mp_gospel_jesus_christ),
    COMMANDMENTS("COMMANDMENTS", R.string.lesson_commandments, R.color.mp_commandments),
    LAWS_ORDINANCES("LAWS_ORDINANCES", R.string.lesson_laws_ordinances, R.color.mp_laws_ordinances),

    REVIEW_BAPTISM_QUEST("REVIEW_BAPTISM_QUEST", R.string.lesson_review_baptism_quest, R.color.mp_review_baptism_quest);

    companion object {

        /**
         * Keyed by textValue, which for every entry here equals the entry name.
         */
        private val TYPES = HashMap<String, MissionaryProgressLessonCode>()

        @JvmStatic
        fun findByLessonCode(lessonCode: String): MissionaryProgressLessonCode {
            // Matching is exact and case-sensitive, so "commandments" resolves to UNKNOWN.
            return TYPES[lessonCode] ?: UNKNOWN
        }

        init {
            for (unit in values()) {
                // On a duplicate textValue, the first-declared entry wins.
                if (TYPES[unit.textValue] == null) {
                    TYPES[unit.textValue] = unit
                }
            }
        }
    }
}
