/*
 * Room row marking an individual uuid under a statistic type within a unit; the three columns
 * together form the key, and each is also indexed alone for single-column lookups.
 */
package org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul

import androidx.room.Entity
import androidx.room.Index
import org.valnoria.ldstools.core.data.report.UnitStatisticType

@Entity(
    tableName = "unit_statistic",
    primaryKeys = ["unitNumber", "uuid", "type"],
    indices = [
        Index(value = ["unitNumber"]),
        Index(value = ["uuid"]),
        Index(value = ["type"]),
    ]
)
data class UnitStatisticsRecord(
    var unitNumber: Long = 0,
    var uuid: String = "",
    var type: UnitStatisticType = UnitStatisticType.UNKNOWN
)
