package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Entity
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * Keyed by companionshipUuid and assignmentUuid, so an assigned party can belong to several
 * companionships; inserting the same pair again replaces it.
 */
@Entity(
    tableName = "personalMinisteringAssignment",
    primaryKeys = [
        "companionshipUuid",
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
