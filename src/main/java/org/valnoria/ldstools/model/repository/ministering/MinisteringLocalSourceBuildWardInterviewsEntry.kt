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
 * Builds one ward-level graph point, counting this unit's own interviews and companionships rather
 * than those of its children.
 */
suspend fun MinisteringLocalSource.buildWardInterviewsEntry(
    database: MemberDatabase,
    unit: ChurchUnit,
    type: MinisteringType,
    quarter: Quarter,
    forStake: Boolean,
): MinisteringOrgEntry.MinisteringWardInterviewGraphEntry = withContext(Dispatchers.IO) {
    // Only interviews in the quarter's months count; the companionship total below has no date
    // filter.
    val interviews = database.ministeringInterviewDao()
        .findInterviewCountForUnitAndTypeAndMonths(
            unitNumber = unit.unitNumber,
            ministeringType = type,
            months = quarter.months,
        )
    val companionshipCount = database.ministeringCompanionDao()
        .findCompanionshipCountForUnitAndType(
            unitNumber = unit.unitNumber,
            ministeringType = type,
        )
    // Zero companionships gives 0%. Otherwise 7 interviews over 20 companionships is 0.35, stored
    // as 35 after rounding.
    val percent = if (companionshipCount == 0) 0.0 else interviews.toDouble() / companionshipCount
    MinisteringOrgEntry.MinisteringWardInterviewGraphEntry(
        wardName = unit.unitDisplayName,
        wardUnitNumber = unit.unitNumber,
        interviewDate = quarter.quarterValue,
        interviewCompletionPct = (percent * 100).roundToInt(),
        interviewTotal = interviews,
        companionshipTotal = companionshipCount,
        forStake = forStake,
    )
}
