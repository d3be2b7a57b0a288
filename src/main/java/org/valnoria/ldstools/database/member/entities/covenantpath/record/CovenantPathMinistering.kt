/*
 * Pairs a nullable list of ministering assignments with a list of assigned ministers that is never
 * null.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import org.valnoria.ldstools.repo.member.ministering.AssignedMinister
import org.valnoria.ldstools.repo.member.ministering.MinisteringAssignmentData

data class CovenantPathMinistering(
    val assignment: List<MinisteringAssignmentData>?,
    val ministers: List<AssignedMinister>,
)
