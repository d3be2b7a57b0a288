package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Entity
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * Keyed by assignmentUuid alone, so an assigned party maps to at most one companionship; a later
 * insert replaces it.
 */
@Entity(
    tableName = "personal_ministering_assignment",
    primaryKeys = [
        "assignmentUuid",
    ],
)
data class PersonalMinisteringAssignment(
    var companionshipUuid: String = "",
    var assignmentUuid: String = "",
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var proxy: Boolean = false,
)
