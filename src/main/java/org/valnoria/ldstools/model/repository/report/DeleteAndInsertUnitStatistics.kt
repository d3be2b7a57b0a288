/*
 * Replaces unit statistics for a set of units by deleting their statistics, then inserting new
 * statistics and individual records.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics
import org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord

internal suspend fun deleteAndInsertUnitStatistics(
    database: MemberDatabase,
    unitNumbers: Set<Long>,
    stats: List<UnitStatistics>,
    individuals: List<UnitStatisticsRecord>,
) {
    database.unitStatisticsDao().deleteStatisticsForUnits(unitNumbers = unitNumbers)
    database.unitStatisticsDao().insertAll(stats)
    // Individual records are inserted after the statistics, with no delete call of their own.
    database.unitStatisticsRecordDao().insertAll(individuals)
}
