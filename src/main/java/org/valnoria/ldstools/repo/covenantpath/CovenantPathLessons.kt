/*
 * Turns a flat list of principles into lessons, one per distinct lesson title.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathLesson
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple

/**
 * Groups keep first-seen title order and the principles' original order, and no group is empty. An
 * empty input gives an empty list.
 */
private fun List<CovenantPathPrinciple>.toCovenantPathLessons() = this
    .groupBy { it.lessonTitle }
    .values
    .mapNotNull { principles ->
        principles
            .firstOrNull()
            ?.let { lessonPrinciple ->
                CovenantPathLesson(
                    lessonTitle = lessonPrinciple.lessonTitle,
                    principles = principles,
                )
            }
    }
    .toList()
