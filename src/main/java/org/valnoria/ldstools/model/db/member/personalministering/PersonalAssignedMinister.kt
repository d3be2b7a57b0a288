/*
 * Room entity storing one minister assigned to one assignment, with its assignment type,
 * ministering type and proxy flag.
 */
package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Entity
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * Rows are unique per assignment and minister pair, so one assignment can list several ministers.
 */
@Entity(
    tableName = "personal_assigned_minister",
    primaryKeys = ["assignmentUuid", "ministerUuid"],
)
data class PersonalAssignedMinister(
    var assignmentUuid: String = "",
    var ministerUuid: String = "",
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var proxy: Boolean = false,
)
