/*
 * Groups a named lesson with the list of principles it contains.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.commitment

import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple

data class CovenantPathLesson(
    val name: String,
    val principles: List<CovenantPathPrinciple>,
)
