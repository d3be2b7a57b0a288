/*
 * Links a companionship uuid to an assignment uuid, with the assignment type, ministering type and
 * proxy flag, as mutable fields.
 */
package org.valnoria.ldstools.database.member.entities.personalministering

import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType

/**
 * Data class equality and hashing compare all five fields.
 */
data class PersonalMinisteringAssignment(
    var companionshipUuid: String = "",
    var assignmentUuid: String = "",
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var proxy: Boolean = false
)
