/*
 * Appends a whole collection of unit statistics records to a list, in the collection's iteration
 * order.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord

internal fun MutableList<UnitStatisticsRecord>.addUnitStatisticRecords(unitStatisticsRecords: Collection<UnitStatisticsRecord>) {
    addAll(unitStatisticsRecords)
}
