/*
 * Groups principles into lessons by lesson title, keeping first-appearance order for lessons and
 * input order for the principles within each.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson

/**
 * groupBy never yields empty groups, so firstOrNull drops none; each lesson takes its group's
 * shared title.
 */
internal fun groupLessons(principles: List<CovenantPathPrinciple>): List<CovenantPathLesson> =
    principles.groupBy { it.lessonTitle }
        .mapNotNull { (_, lessonPrinciples) ->
            lessonPrinciples.firstOrNull()?.let { first ->
                CovenantPathLesson(
                    name = first.lessonTitle,
                    principles = lessonPrinciples,
                )
            }
        }
