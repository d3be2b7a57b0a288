/*
 * Pairs a lesson name with the list of principles it covers.
 */
package org.valnoria.ldstools.model.data.covenantpath

import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple

data class CovenantPathLesson(
    val name: String,
    val principles: List<CovenantPathPrinciple>,
)
