package org.valnoria.ldstools.ux.tithing.declaration.list

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.mobile.ext.stateInDefault

/**
 * Holds the repository and date formatter, internal so the flat-map helpers of this package can
 * reach them through it.
 */
class GetDeclarationGraphSummaryUiStateUseCase @Inject constructor(
    internal val tithingDeclarationRepository: TithingDeclarationRepository,
    internal val dateUtil: DateUtil,
) {

    /**
     * One bar per summary type for the selected year and member filter of the current unit, the
     * completed date of that year, and the year and member filter chips.
     */
    operator fun invoke(
        scope: CoroutineScope,
        unitFlow: StateFlow<ChurchUnit?>,
        yearFilterParameters: YearFilterParameters,
        onGraphSelection: (DetailSelection.Graph) -> Unit,
    ): DeclarationGraphSummaryUiState {
        val statTypeFlow = MutableStateFlow(TithingDeclarationStatType.ALL)
        val bottomSheetFlow = MutableStateFlow<TithingDeclarationBottomSheetUiState?>(null)

        val yearFilterBottomSheet = TithingDeclarationBottomSheetUiState.YearFilterBottomSheet(
            availableYearsFlow = yearFilterParameters.availableYearsFlow.stateInDefault(scope, emptyList()),
            selectedYearFlow = yearFilterParameters.selectedYearFlow.stateInDefault(scope, null),
            onYearSelected = {
                yearFilterParameters.onYearClicked(it)
                bottomSheetFlow.value = null
            },
            dismiss = { bottomSheetFlow.value = null },
        )
        val memberFilterBottomSheet = memberFilterBottomSheet(statTypeFlow, bottomSheetFlow)

        // A missing year or unit gives an empty list instead of querying.
        val summaryFlatMapLatest = SummaryFlatMapLatest(this)
        val summariesFlow = combine(yearFilterParameters.selectedYearFlow, statTypeFlow, unitFlow) { year, type, unit -> Triple(year, type, unit) }
            .transformLatest { summaryFlatMapLatest(this, it) }
            .stateInDefault(scope, emptyList())

        // The completed date shows as absent until both year and unit are known.
        val completedDateToPair = CompletedDateToPair()
        val completedDateFlatMapLatest = CompletedDateFlatMapLatest(this)
        val completedDateFlow = combine(yearFilterParameters.selectedYearFlow, unitFlow) { year, unit -> completedDateToPair(year, unit) }
            .transformLatest { completedDateFlatMapLatest(this, it) }
            .stateInDefault(scope, null)

        val filterChipsBuilder = FilterChipsBuilder(bottomSheetFlow, yearFilterBottomSheet, memberFilterBottomSheet)
        val filterChipsFlow = combine(yearFilterParameters.availableYearsFlow, yearFilterParameters.selectedYearFlow, statTypeFlow) { years, year, type -> filterChipsBuilder(years, year, type) }
            .stateInDefault(scope, emptyList())

        return DeclarationGraphSummaryUiState(
            summariesFlow = summariesFlow,
            filterChipsFlow = filterChipsFlow,
            completedDateFlow = completedDateFlow,
            onEntryClicked = onGraphSelection,
            bottomSheetFlow = bottomSheetFlow.asStateFlow(),
        )
    }
}
