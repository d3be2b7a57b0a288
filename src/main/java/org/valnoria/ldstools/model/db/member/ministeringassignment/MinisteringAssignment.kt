/*
 * Holds one assignment row that links a companionshipUuid to an assignmentUuid, tagged with two
 * enum kinds.
 */
package org.valnoria.ldstools.model.db.member.ministeringassignment

import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * This is a plain class, not a data class, so equals and hashCode compare references. Every var
 * has a default, so it can be built with no arguments.
 */
class MinisteringAssignment(
    var companionshipUuid: String = "",
    var assignmentUuid: String = "",
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
)
