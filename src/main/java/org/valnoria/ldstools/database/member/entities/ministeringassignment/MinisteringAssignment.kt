/*
 * Links a companionship to an assignment by their UUIDs, with the assignment's kind and
 * ministering type; as a plain class it compares by reference.
 */
package org.valnoria.ldstools.database.member.entities.ministeringassignment

import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType

class MinisteringAssignment(
    val companionshipUuid: String,
    val assignmentUuid: String,
    val assignmentType: MinisteringAssignmentType,
    val type: MinisteringType,
)
