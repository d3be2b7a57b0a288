/*
 * Assembles the declaration trend table state for a unit: the rows, the two filter chips and the
 * requested bottom sheet. Each call creates its own filter flows, so separate callers keep
 * separate selections. Years, unit and stat type drive a repository query. The chosen status only
 * remaps stats that are already loaded, so changing it never queries again. Chip clicks publish
 * sheet states into the shared bottom sheet flow, and the sheets receive the status and stat type
 * flows.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.mobile.ext.stateInDefault

@ViewModelScoped
class GetDeclarationTableSummaryUiStateUseCase @Inject constructor(
    private val tithingDeclarationRepository: TithingDeclarationRepository,
) {

    /**
     * The year trend table of the current unit: one row per available year for the status and
     * member filter chosen through the two chips.
     */
    operator fun invoke(
        scope: CoroutineScope,
        unitFlow: StateFlow<ChurchUnit?>,
        yearFilterParameters: YearFilterParameters,
    ): DeclarationTableSummaryUiState {
        val selectedStatusFlow = MutableStateFlow(TithingDeclarationSummaryType.FULL)
        val statTypeFlow = MutableStateFlow(TithingDeclarationStatType.ALL)
        val bottomSheetFlow = MutableStateFlow<TithingDeclarationBottomSheetUiState?>(null)

        // Both sheets are built once per call and passed to every chip rebuild, so a chip click
        // always publishes the same sheet instance.
        val statusFilterBottomSheet = tableStatusFilterBottomSheet(selectedStatusFlow, bottomSheetFlow)
        val memberFilterBottomSheet = memberFilterBottomSheet(statTypeFlow, bottomSheetFlow)

        // Null years are dropped before the query. A change in any of the three inputs cancels the
        // running repository collection and its row mapping. The table state starts as an empty
        // list until the first rows arrive.
        val tableEntriesFlow = combine(yearFilterParameters.availableYearsFlow, unitFlow, statTypeFlow) { years, unit, statType ->
            combineTableInputs(years.filterNotNull(), unit, statType)
        }
            .transformLatest { emitDeclarationStatsForTriple(tithingDeclarationRepository, it) }
            .transformLatest { emitTableEntries(it, selectedStatusFlow) }
            .stateInDefault(scope, emptyList())

        // The chips are rebuilt on every status or stat type change, so their labels and the
        // member chip's dropdown follow the current selection.
        val filterChipsFlow = combine(selectedStatusFlow, statTypeFlow) { status, statType ->
            buildFilterChips(status, statType, bottomSheetFlow, statusFilterBottomSheet, memberFilterBottomSheet)
        }.stateInDefault(scope, emptyList())

        return DeclarationTableSummaryUiState(
            tableEntriesFlow = tableEntriesFlow,
            filterChipsFlow = filterChipsFlow,
            bottomSheetFlow = bottomSheetFlow.asStateFlow(),
        )
    }
}
