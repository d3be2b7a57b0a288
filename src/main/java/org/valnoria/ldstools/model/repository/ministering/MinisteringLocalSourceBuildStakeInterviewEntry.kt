package org.valnoria.ldstools.model.repository.ministering

import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgEntry
import org.valnoria.ldstools.util.Quarter

/**
 * Builds one stake-level graph point for a quarter: interviews across child units of this unit,
 * divided by their companionships.
 */
suspend fun MinisteringLocalSource.buildStakeInterviewEntry(
    database: MemberDatabase,
    unit: ChurchUnit,
    type: MinisteringType,
    quarter: Quarter,
): MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry = withContext(Dispatchers.IO) {
    // Interviews are counted only for the quarter's months, while companionships are counted
    // without any date filter.
    val interviews = database.ministeringInterviewDao()
        .findInterviewCountForParentUnitAndTypeAndMonths(
            parentUnitNumber = unit.unitNumber,
            ministeringType = type,
            months = quarter.months,
        )
    val companionshipCount = database.ministeringCompanionDao()
        .findCompanionshipCountForParentUnitAndType(
            parentUnitNumber = unit.unitNumber,
            ministeringType = type,
        )
    // A zero companionship count yields 0% instead of dividing by zero. Ratio can exceed 1, e.g.
    // 12 interviews over 10 companionships gives 120.
    val percent = if (companionshipCount == 0) 0.0 else interviews.toDouble() / companionshipCount
    MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry(
        interviewDate = quarter.quarterValue,
        interviewCompletionPct = (percent * 100).roundToInt(),
        interviewTotal = interviews,
        companionshipTotal = companionshipCount,
    )
}
