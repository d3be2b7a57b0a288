/*
 * Builds the state for a year trend table that covers several units at once. Each call creates its
 * own selection flows, derives the table rows and the two filter chips from them, and returns them
 * as state flows held in the given scope. The stat type picks which repository query runs, and the
 * status picks which count each row shows. Clicking a chip publishes the bottom sheet that edits
 * the matching selection.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationTableEntry
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationTableSummaryUiState
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType
import org.valnoria.ldstools.ux.tithing.declaration.list.memberFilterBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.tableStatusFilterBottomSheet
import org.valnoria.mobile.ext.stateInDefault

class GetMultiUnitTableSummaryUiStateUseCase @Inject constructor(
    internal val tithingDeclarationRepository: TithingDeclarationRepository,
) {

    /**
     * The year trend table over all the given units combined: one row per available year for the
     * status and member filter chosen through the two chips.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        units: List<Long>,
        availableYears: List<Int>,
    ): DeclarationTableSummaryUiState {
        val selectedStatusFlow = MutableStateFlow(TithingDeclarationSummaryType.FULL)
        val statTypeFlow = MutableStateFlow(TithingDeclarationStatType.ALL)
        // Holds null until a chip click writes a sheet into it.
        val bottomSheetFlow = MutableStateFlow<TithingDeclarationBottomSheetUiState?>(null)

        // Both sheets are built once per call, so every chip click reuses the same sheet
        // instances.
        val statusFilterBottomSheet = tableStatusFilterBottomSheet(selectedStatusFlow, bottomSheetFlow)
        val memberFilterBottomSheet = memberFilterBottomSheet(statTypeFlow, bottomSheetFlow)

        // A new stat type replaces the combined stats query; a new status only remaps the rows.
        val selectedStatusMapLatest = SelectedStatusMapLatest(selectedStatusFlow)
        val tableEntriesFlow = statTypeFlow
            .flatMapLatest { type -> tithingDeclarationRepository.getCombinedDeclarationStatsForYearsFlow(units, availableYears, type) }
            .transformLatest<List<DeclarationStats>, List<DeclarationTableEntry>> { stats -> with(selectedStatusMapLatest) { invoke(stats) } }
            .stateInDefault(coroutineScope, emptyList())

        val filterChipsTransform = FilterChipsTransform(bottomSheetFlow, statusFilterBottomSheet, memberFilterBottomSheet)
        // combine emits once both flows have a value, which StateFlows have at once, and it
        // rebuilds both chips on every change of either flow.
        val filterChipsFlow = combine(selectedStatusFlow, statTypeFlow) { status, type -> filterChipsTransform(status, type) }
            .stateInDefault(coroutineScope, emptyList())

        // Callers get a read-only view of the bottom sheet flow; writes go through the chips and
        // sheets that hold the mutable flow.
        return DeclarationTableSummaryUiState(
            tableEntriesFlow = tableEntriesFlow,
            filterChipsFlow = filterChipsFlow,
            bottomSheetFlow = bottomSheetFlow.asStateFlow(),
        )
    }
}
