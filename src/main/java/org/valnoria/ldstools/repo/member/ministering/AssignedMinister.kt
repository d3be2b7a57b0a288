/*
 * Holds one minister's place in a companionship: companionship, individual and household UUIDs,
 * numeric id and unit, display and sort names, ministering and assignment types, and nullable
 * assignedIndividual and assignedSort strings.
 */
package org.valnoria.ldstools.repo.member.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class AssignedMinister(
    val companionshipUuid: String,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String,
    val type: MinisteringType,
    val assignmentType: MinisteringAssignmentType,
    val assignedIndividual: String?,
    val assignedSort: String?,
)
