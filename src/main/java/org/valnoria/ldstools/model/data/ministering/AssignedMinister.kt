/*
 * Holds one minister's identifiers, names, ministering type and assignment type as an immutable
 * value compared field by field.
 */
package org.valnoria.ldstools.model.data.ministering

/**
 * Only assignedIndividual and assignedSort accept null.
 */
data class AssignedMinister(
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
