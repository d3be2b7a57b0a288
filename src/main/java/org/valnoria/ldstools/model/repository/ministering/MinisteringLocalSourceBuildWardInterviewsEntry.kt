/*
 * Builds one ward-level interview graph entry for a quarter on the IO dispatcher. It uses counts
 * for the unit itself rather than its child units. The result is interviews in the quarter's
 * months divided by the unit's companionships for the type, kept as a rounded percent. The unit's
 * name and number are copied in so each entry can be told apart.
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

suspend fun MinisteringLocalSource.loadWardInterviewsEntry(
    database: MemberDatabase,
    unit: ChurchUnit,
    type: MinisteringType,
    currentQuarter: Quarter,
    forStake: Boolean,
): MinisteringOrgEntry.MinisteringWardInterviewGraphEntry = withContext(Dispatchers.IO) {
    val interviews = database.ministeringInterviewDao()
        .findInterviewCountForUnitAndTypeAndMonths(
            unitNumber = unit.unitNumber,
            type = type,
            yearMonths = currentQuarter.months,
        )
    val companionshipCount = database.ministeringCompanionDao()
        .findCompanionshipCountForUnitAndType(
            unitNumber = unit.unitNumber,
            type = type,
        )
    // Nothing caps the ratio, so 12 interviews over 10 companionships gives 1.2 and a percent of
    // 120. Zero companionships gives 0.
    val percent = if (companionshipCount == 0) 0.0 else interviews.toDouble() / companionshipCount
    MinisteringOrgEntry.MinisteringWardInterviewGraphEntry(
        unitName = unit.unitDisplayName,
        unitNumber = unit.unitNumber,
        quarter = currentQuarter.quarterValue,
        percent = (percent * 100).roundToInt(),
        actual = interviews,
        potential = companionshipCount,
        isForStake = forStake,
    )
}
