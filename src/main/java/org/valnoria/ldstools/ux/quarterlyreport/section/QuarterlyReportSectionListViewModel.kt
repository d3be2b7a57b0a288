/*
 * Builds the rows of one quarterly report section for the user's current unit. The unit id from
 * user prefs is resolved to a unit, and that unit's entries for the saved-state report and section
 * are loaded; each flow switches to the new source when its input changes. getReportListFlow
 * combines the unit, the rows and an expansion counter, puts an explanation item first, then maps
 * the rows either as stake totals with optional per-ward details or as plain ward rows.
 * expandReportRow toggles an entry id and bumps the counter so the combined list is emitted again.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportEntryData
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.mobile.delegate.requireSavedState

@Suppress("unused")
class QuarterlyReportSectionListViewModel @ViewModelInject constructor(
    private val unitRepository: UnitRepository,
    private val quarterlyReportRepository: QuarterlyReportRepository,
    userPrefs: UserPrefs,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both ids are read from saved state when the row flow asks the repository for entries.
     */
    private val reportId by savedStateHandle.requireSavedState<String>("reportId")
    private val sectionId by savedStateHandle.requireSavedState<Int>("sectionId")

    /**
     * transformLatest drops the previous unit lookup when the id changes, and filterNotNull keeps
     * a missing unit from ever reaching combine.
     */
    private val unitFlow = userPrefs.currentUnitIdFlow
        .transformLatest { emitAll(unitRepository.findByUnitNumberFlow(it)) }
        .filterNotNull()
    private val quarterlyReportRowsFlow = unitFlow.transformLatest { unit ->
        emitAll(quarterlyReportRepository.findAllEntriesForUnitAndReportAndSectionFlow(unit, reportId, sectionId))
    }

    /**
     * Ids of expanded stake groups. It is changed by expandReportRow and read inside the combine
     * lambda on the IO dispatcher, with no locking.
     */
    private val expandedRowsSet = mutableSetOf<Int>()
    // Bumped on every expand/collapse so the combined report list is re-emitted
    private val expandedRowsVersion = AtomicInteger(0)
    /**
     * A MutableStateFlow skips values equal to its current one, so each toggle needs a new counter
     * value to trigger a re-emission.
     */
    private val expandedRowsVersionFlow = MutableStateFlow(expandedRowsVersion.get())

    fun getReportListFlow(): Flow<List<ReportEntry>> = combine(
        unitFlow,
        quarterlyReportRowsFlow,
        expandedRowsVersionFlow,
    ) { unit, rows, _ ->
        val retList = mutableListOf<ReportEntry>(QUARTERLY_REPORT_EXPLANATION)

        // A stake unit gets one summed row per entry, while a ward unit gets one row per
        // repository entry.
        if (unit.isStakeUnit)
            mapForStakes(rows, expandedRowsSet, retList)
        else
            mapForWards(rows, retList)

        return@combine retList
    }.flowOn(Dispatchers.IO)

    fun expandReportRow(entryId: Int) {
        // add returns false when the id is already present, so a second call collapses the row.
        // For example, calling with 5 twice leaves the set empty and the counter at 2.
        if (!expandedRowsSet.add(entryId)) {
            expandedRowsSet.remove(entryId)
        }
        expandedRowsVersionFlow.value = expandedRowsVersion.incrementAndGet()
    }

    private fun mapForStakes(
        entries: List<QuarterlyReportEntryData>,
        expandedSet: Set<Int>,
        list: MutableList<ReportEntry>,
    ) {
        // groupBy keeps the order in which entry ids first appear, and each group holds that
        // entry's ward rows.
        entries
            .groupBy { it.entryId }
            .forEach { (entryId, wards) ->
                wards.firstOrNull()?.let { groupEntry ->
                    val isExpanded = expandedSet.contains(entryId)
                    // Only the first ward decides whether the potential is null. Otherwise null
                    // potentials are skipped in the sum, so potentials 10, null and 5 give 15.
                    val potential = if (groupEntry.potential == null) {
                        null
                    } else {
                        wards.mapNotNull { it.potential }.sum()
                    }
                    val actual = wards.sumOf { it.actual }
                    val stakeEntry = ReportEntry.StakeEntry(
                        entryId = groupEntry.entryId,
                        name = groupEntry.name,
                        percent = computePercent(actual, potential),
                        actual = actual,
                        potential = potential,
                        expanded = isExpanded,
                    )
                    list += stakeEntry

                    if (isExpanded) {
                        // Ward details go directly after their stake row, so they appear nested
                        // under it.
                        list += mapEntriesToWardDetail(stakeEntry, wards)
                    }
                }
            }
    }

    private fun mapEntriesToWardDetail(stakeEntry: ReportEntry.StakeEntry, wardEntries: List<QuarterlyReportEntryData>): List<ReportEntry.WardDetail> {
        return wardEntries.map { wardEntry ->
            val actual = wardEntry.actual
            // Without a ward potential, the stake's summed actual becomes the divisor, so the
            // percent is the ward's share of the stake total. For example, ward actual 3 against a
            // stake actual of 12 gives 0.25. The detail still keeps the null potential, so its
            // fraction text is blank.
            val potential = wardEntry.potential ?: stakeEntry.actual
            ReportEntry.WardDetail(
                entryId = wardEntry.entryId,
                unitNumber = wardEntry.unitNumber,
                unitName = wardEntry.unitName,
                percent = actual.toFloat() / potential,
                actual = actual,
                potential = wardEntry.potential,
            )
        }
    }

    private fun mapForWards(
        entries: List<QuarterlyReportEntryData>,
        list: MutableList<ReportEntry>,
    ) {
        list += entries.map { entry ->
            val percent = computePercent(entry.actual, entry.potential)
            ReportEntry.WardEntry(
                entryId = entry.entryId,
                name = entry.name,
                percent = percent,
                actual = entry.actual,
                potential = entry.potential,
            )
        }
    }

    /**
     * Rounds to a whole percent, and a zero potential yields 0 instead of dividing. For example, 2
     * of 3 gives 66.67, which rounds to 67.
     */
    private fun computePercent(actual: Int, potential: Int?): Int? {
        return if (potential == null)
            null
        else if (potential == 0)
            0
        else
            ((actual.toDouble() / potential) * 100).roundToInt()
    }

    sealed class ReportEntry {
        class StringValue(val message: StringResValue) : ReportEntry()
        class StakeEntry(
            val entryId: Int,
            val name: String,
            val percent: Int?,
            val actual: Int,
            val potential: Int?,
            val expanded: Boolean,
        ) : ReportEntry() {
            /**
             * The text is blank without a potential; otherwise it reads like "1,234 / 2,000".
             */
            val fraction = if (potential == null) "" else "${FORMATTER.format(actual)} / ${FORMATTER.format(potential)}"
        }

        class WardEntry(
            val entryId: Int,
            val name: String,
            val percent: Int?,
            val actual: Int,
            val potential: Int?,
        ) : ReportEntry() {
            val fraction = if (potential == null) "" else "${FORMATTER.format(actual)} / ${FORMATTER.format(potential)}"
        }

        class WardDetail(
            val entryId: Int,
            val unitNumber: Long,
            val unitName: String,
            val percent: Float,
            val actual: Int,
            val potential: Int?,
        ) : ReportEntry() {
            val fraction = if (potential == null) "" else "${FORMATTER.format(actual)} / ${FORMATTER.format(potential)}"
            /**
             * A zero divisor upstream gives NaN or infinity here, which maps to 0. A value of 0.25
             * becomes 25.
             */
            val percentInt = if (percent.isNaN() || percent.isInfinite()) 0 else (percent * 100).roundToInt()
        }

        companion object {
            private val FORMATTER = DecimalFormat("#,###,###")
        }
    }

    companion object {
        /**
         * This single shared item is the first element of every emitted list.
         */
        private val QUARTERLY_REPORT_EXPLANATION = ReportEntry.StringValue(
            StringResValue(R.string.quarterly_report_ratio_explanation)
        )
    }
}
