/*
 * Room table row that ties an individual or household uuid to one unit for the DAO's unassigned
 * lists, with assignment kind, ministering type and last sync time.
 */
package org.valnoria.ldstools.model.db.member.ministeringunassigned

import androidx.room.Entity
import androidx.room.Index
import java.time.OffsetDateTime
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * The composite key allows one row per uuid per unit; a second insert for the same pair replaces
 * the first under the DAO's REPLACE strategy.
 */
@Entity(
    primaryKeys = ["unassignedUuid", "unitNumber"],
    indices = [
        Index("unassignedUuid"),
        Index("unitNumber"),
    ],
)
data class MinisteringUnassigned(
    var unassignedUuid: String = "",
    var unitNumber: Long = 0L,
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var syncTime: OffsetDateTime? = null
)
