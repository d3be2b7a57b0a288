/*
 * Builds one stake-level interview graph entry for a quarter, working on the IO dispatcher. It
 * counts interviews held in the quarter's months across the units whose parent is the given unit.
 * It then divides that count by the companionship count under the same parent. The quotient is
 * stored as a whole percent next to both raw counts.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgEntry
import org.valnoria.ldstools.util.Quarter

suspend fun MinisteringLocalSource.loadStakeInterviewEntry(
    database: MemberDatabase,
    unit: ChurchUnit,
    type: MinisteringType,
    currentQuarter: Quarter,
): MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry = withContext(Dispatchers.IO) {
    val interviews = database.ministeringInterviewDao()
        .findInterviewCountForParentUnitAndTypeAndMonths(
            unitNumber = unit.unitNumber,
            type = type,
            yearMonths = currentQuarter.months,
        )
    val companionshipCount = database.ministeringCompanionDao()
        .findCompanionshipCountForParentUnitAndType(
            unitNumber = unit.unitNumber,
            type = type,
        )
    // With zero companionships the ratio is 0 instead of a division by zero. Otherwise, for
    // example, 7 interviews over 10 companionships gives 0.7, stored below as 70, and 2 over 3
    // gives 66.67, which rounds to 67.
    val percent = if (companionshipCount == 0) 0.0 else interviews.toDouble() / companionshipCount
    MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry(
        quarter = currentQuarter.quarterValue,
        percent = (percent * 100).roundToInt(),
        actual = interviews,
        potential = companionshipCount,
    )
}
