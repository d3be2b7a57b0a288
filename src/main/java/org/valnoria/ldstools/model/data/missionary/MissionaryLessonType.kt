/*
 * Pairs each missionary lesson with a string resource for its title and a theme attribute for its
 * color; UNKNOWN falls back to the unknown title and the disabled color.
 */
package org.valnoria.ldstools.model.data.missionary

import org.valnoria.ldstools.R

/**
 * colorAttr holds a theme attribute reference, not a color, so it has to be resolved against the
 * current theme before it can be drawn.
 */
enum class MissionaryLessonType(val titleId: Int, val colorAttr: Int) {
    UNKNOWN(R.string.unknown, R.attr.colorDisabled),
    MESSAGE_RESTORATION(R.string.lesson_message_restoration, R.attr.mpMessageRestoration),
    PLAN_SALVATION(R.string.lesson_plan_salvation, R.attr.mpPlanOfSalvation),
    GOSPEL_JESUS_CHRIST(R.string.lesson_gospel_jesus_christ, R.attr.mpGospelOfJesusChrist),
    COMMANDMENTS(R.string.lesson_commandments, R.attr.mpCommandments),
    LAWS_ORDINANCES(R.string.lesson_laws_ordinances, R.attr.mpLawsOrdinances),
    REVIEW_BAPTISM_QUEST(R.string.lesson_review_baptism_quest, R.attr.mpBaptismQuestion)
}
