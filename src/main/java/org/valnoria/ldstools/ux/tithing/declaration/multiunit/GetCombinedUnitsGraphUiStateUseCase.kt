package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState
import org.valnoria.ldstools.ux.tithing.declaration.list.memberFilterBottomSheet
import org.valnoria.mobile.ext.stateInDefault

/**
 * Exposes the repository internally so the multi-unit helpers in this package can query it.
 */
class GetCombinedUnitsGraphUiStateUseCase @Inject constructor(
    internal val tithingDeclarationRepository: TithingDeclarationRepository,
) {

    /**
     * One bar per summary type over all the given units combined, for the selected year (the first
     * available one at start) and member filter, with the year and member filter chips.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        units: List<Long>,
        availableYears: List<Int>,
    ): DeclarationCombinedUnitsGraphSummaryUiState {
        val selectedYearFlow = MutableStateFlow<Int?>(null)
        SelectFirstYearAction(selectedYearFlow, availableYears).invoke()
        val statTypeFlow = MutableStateFlow(TithingDeclarationStatType.ALL)
        val bottomSheetFlow = MutableStateFlow<TithingDeclarationBottomSheetUiState?>(null)

        val yearFilterBottomSheet = TithingDeclarationBottomSheetUiState.YearFilterBottomSheet(
            availableYearsFlow = MutableStateFlow(availableYears).asStateFlow(),
            selectedYearFlow = selectedYearFlow.asStateFlow(),
            onYearSelected = {
                selectedYearFlow.value = it
                bottomSheetFlow.value = null
            },
            dismiss = { bottomSheetFlow.value = null },
        )
        val memberFilterBottomSheet = memberFilterBottomSheet(statTypeFlow, bottomSheetFlow)

        // With no year selected nothing is emitted, so the list keeps its empty start. The combined
        // bars belong to no single unit, so their selection carries the default unit number.
        val combinedStatsFlatMapLatest = CombinedStatsFlatMapLatest(this, units)
        val summariesFlow = combine(selectedYearFlow, statTypeFlow, StatPairBuilder::build)
            .transformLatest { combinedStatsFlatMapLatest(this, it) }
            .stateInDefault(coroutineScope, emptyList())

        val filterChipsBuilder = FilterChipsBuilder(availableYears, bottomSheetFlow, yearFilterBottomSheet, memberFilterBottomSheet)
        val filterChipsFlow = combine(selectedYearFlow, statTypeFlow) { year, filter -> filterChipsBuilder.build(year, filter) }
            .stateInDefault(coroutineScope, emptyList())

        return DeclarationCombinedUnitsGraphSummaryUiState(
            summariesFlow = summariesFlow,
            filterChipsFlow = filterChipsFlow,
            bottomSheetFlow = bottomSheetFlow.asStateFlow(),
        )
    }
}
