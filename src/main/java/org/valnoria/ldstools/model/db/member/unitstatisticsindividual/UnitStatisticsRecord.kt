/*
 * Room row marking one uuid as counted under one statistic type in one unit; the three-column key
 * prevents duplicates.
 */
package org.valnoria.ldstools.model.db.member.unitstatisticsindividual

import androidx.room.Entity
import org.valnoria.ldstools.model.data.report.UnitStatisticType

@Entity(
    tableName = "unit_statistics_record",
    primaryKeys = ["type", "unitNumber", "uuid"],
)
data class UnitStatisticsRecord(
    var unitNumber: Long = 0,
    var uuid: String = "",
    var type: UnitStatisticType = UnitStatisticType.UNKNOWN,
)
