/*
 * Appends one unit statistics object to a list, keeping any duplicates.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics

internal fun MutableList<UnitStatistics>.addUnitStatistic(unitStatistic: UnitStatistics) {
    add(unitStatistic)
}
