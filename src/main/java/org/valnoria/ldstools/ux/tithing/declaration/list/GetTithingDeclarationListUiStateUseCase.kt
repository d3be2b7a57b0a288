/*
 * Builds the tithing declaration list screen state for one church unit. The unit flow and a
 * selected-year flow feed repository flows for progress, completion date and available years, and
 * these go to two list use cases (undeclared and declared) and a summary use case. All three share
 * one year filter and one sort filter. Person or graph selections are held in a state flow and
 * turned into detail-screen arguments. Refresh uses the last unit number that passed through the
 * unit pipeline.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.common.date.toLocalDateKt
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.tithing.declaration.detail.TithingDeclarationDetailArgs

class GetTithingDeclarationListUiStateUseCase @Inject constructor(
    private val getDeclarationListUiStateUseCase: GetDeclarationListUiStateUseCase,
    private val getDeclarationSummaryUiStateUseCase: GetDeclarationSummaryUiStateUseCase,
    private val tithingDeclarationRepository: TithingDeclarationRepository,
) {

    /**
     * Every flow here is launched in or shared on scope, so scope must live as long as the
     * returned state. Each call creates its own independent selection, year and loading state.
     */
    operator fun invoke(
        scope: CoroutineScope,
        unitFlow: StateFlow<ChurchUnit?>,
        showUnitName: Boolean,
        onSelectionChanged: () -> Unit,
        onMenuItemClick: () -> Unit,
    ): TithingDeclarationListUiState {
        // Set only by the Boolean emissions of a refresh started through refreshData.
        val isLoadingFlow = MutableStateFlow(false)

        // filterNotNull holds back sort consumers until the repository emits a real sort value.
        val tithingDeclarationSortFlow = tithingDeclarationRepository.getTithingDeclarationSortFlow().filterNotNull()

        // Captured by the refreshData lambda and rewritten by the onEach below. It stays null
        // until a unit has flowed through that pipeline, and while it is null refresh does
        // nothing.
        var unitNumber: UnitNumber? = null

        // flatMapLatest drops the previous unit's years flow whenever the unit changes. A null
        // unit switches to an empty flow. Sharing lets the year filter and the initial-year launch
        // below use one upstream.
        val availableYearsFlow = unitFlow
            // Save unit number for refresh
            .onEach { unitNumber = it?.unitNumber?.let { number -> UnitNumber(number) } }
            .flatMapLatest { unit ->
                if (unit == null) emptyFlow()
                else tithingDeclarationRepository.getAvailableYearsForUnitFlow(UnitNumber(unit.unitNumber))
            }
            .shareInDefaults(scope)
        val selectedYearFlow = MutableStateFlow<Int?>(null)

        // Null means nothing is selected; resetSelection puts it back to null.
        val detailSelection = MutableStateFlow<DetailSelection?>(null)
        // Recomputed whenever the year, the selection or the unit changes. A graph selection
        // carries its own year and unit, so it ignores selectedYear. A person selection needs both
        // the current unit and a selected year. For example, unit 1234 with year 2024 gives
        // Individual(2024, UnitNumber(1234), uuid, householdId), but while the year is still null
        // the result is null.
        val detailArgsFlow = combine(
            selectedYearFlow,
            detailSelection,
            unitFlow,
        ) { selectedYear, current, unit ->
            when (current) {
                is DetailSelection.Graph -> TithingDeclarationDetailArgs.Summary(
                    current.year,
                    current.unitNumber,
                    current.count,
                    current.filterType,
                    current.summaryType,
                )

                is DetailSelection.Person -> {
                    val personUuid = current.personUiModel.uuid
                    val householdId = current.personUiModel.householdId
                    unit?.unitNumber?.let { unitNumber ->
                        selectedYear?.let { year ->
                            TithingDeclarationDetailArgs.Individual(
                                year = year,
                                unitNumber = UnitNumber(unitNumber),
                                individualUuid = personUuid,
                                householdId = householdId,
                            )
                        }
                    }
                }

                null -> null
            }
        }.stateInDefault(scope = scope, initialValue = null)

        // first suspends until a non-empty year list arrives and then stops collecting. The year
        // is therefore picked once: for [2024, 2023] it becomes 2024, and later unit changes do
        // not reset it.
        scope.launch {
            selectedYearFlow.value = availableYearsFlow.first { it.isNotEmpty() }.firstOrNull()
        }

        // The text lambda resolves the string inside composition, because stringResource is
        // composable.
        val menuItemsFlow = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Default.Info,
                    text = { stringResource(R.string.information) },
                    action = onMenuItemClick,
                ),
            ),
        )

        // Pairs the raw unit number with the year, and either may be null. Both stats flows below
        // key off this pair.
        val argsFlow = unitFlow
            .combine(selectedYearFlow) { unit, year -> unit?.unitNumber to year }

        // Until both the unit and the year are known, this emits nothing. Each change of either
        // one switches to a new progress flow.
        val contributionFlow = argsFlow.flatMapLatest { (unit, year) ->
            if (unit != null && year != null) {
                tithingDeclarationRepository.getDeclarationProgressFlow(year = year, unitNumber = UnitNumber(unit))
            } else {
                emptyFlow()
            }
        }

        val completedFlow = argsFlow.flatMapLatest { (unit, year) ->
            if (unit != null && year != null) {
                // Only the second element of the completed pair is used, turned into a LocalDate
                // or kept as null.
                tithingDeclarationRepository.getCompletedFlow(year = year, unitNumber = UnitNumber(unit)).mapLatest { it.second?.toLocalDateKt() }
            } else {
                emptyFlow()
            }
        }

        // Not tied to the unit or the year, so both lists share one pending source.
        val pendingFlow = tithingDeclarationRepository.getPendingFlow()

        // A sort click only persists through the repository. The new order comes back through
        // tithingDeclarationSortFlow.
        val filterFlows = SortFilterParameters(
            sortFlow = tithingDeclarationSortFlow,
            onSortClicked = { sort ->
                tithingDeclarationRepository.setTithingDeclarationSortAsync(sort)
            },
        )

        // The same year state backs both lists and the summary, so picking a year in one view
        // changes it everywhere.
        val contributionTypeFilterParameters = YearFilterParameters(
            availableYearsFlow = availableYearsFlow,
            selectedYearFlow = selectedYearFlow,
            onYearClicked = { year ->
                selectedYearFlow.value = year
            },
        )

        // showUnitName is fixed for the life of this state, so when it is false the flow always
        // yields null.
        val unitNameFlow = unitFlow.mapLatest {
            if (showUnitName) it?.name else null
        }.stateInDefault(scope = scope, initialValue = null)

        // refreshData reads unitNumber and the selected year at the moment it is called, not when
        // this object is built. Both list selections and graph selections record the choice first
        // and then call onSelectionChanged.
        return TithingDeclarationListUiState(
            menuItemsFlow = menuItemsFlow.asStateFlow(),
            isRefreshingFlow = isLoadingFlow.asStateFlow(),

            refreshData = {
                refresh(scope, unitNumber, selectedYearFlow.value) { isLoadingFlow.value = it }
            },

            resetSelection = {
                detailSelection.value = null
            },

            undeclaredUiState = getDeclarationListUiStateUseCase(
                mainScope = scope,
                declared = false,
                currentUnitFlow = unitFlow,
                statsFlow = contributionFlow,
                statsDataVisibleFlow = completedFlow,
                pendingFlow = pendingFlow,
                yearFilterParameters = contributionTypeFilterParameters,
                sortFilterParameters = filterFlows,
                onOption = {
                    detailSelection.value = DetailSelection.Person(it as TithingDeclarationListEntryUiModel.Person)
                    onSelectionChanged()
                },
            ),

            declaredUiState = getDeclarationListUiStateUseCase(
                mainScope = scope,
                declared = true,
                currentUnitFlow = unitFlow,
                statsFlow = contributionFlow,
                statsDataVisibleFlow = completedFlow,
                pendingFlow = pendingFlow,
                yearFilterParameters = contributionTypeFilterParameters,
                sortFilterParameters = filterFlows,
                onOption = {
                    detailSelection.value = DetailSelection.Person(it as TithingDeclarationListEntryUiModel.Person)
                    onSelectionChanged()
                },
            ),

            summaryUiState = getDeclarationSummaryUiStateUseCase(
                invokeScope = scope,
                currentUnitFlow = unitFlow,
                yearFilterParameters = contributionTypeFilterParameters,
                onGraphSelection = {
                    detailSelection.value = it
                    onSelectionChanged()
                },
            ),

            unitNameFlow = unitNameFlow,

            selectionArgsFlow = detailArgsFlow,
        )
    }

    /**
     * Does nothing until a unit number is known. Otherwise it retries sending declarations, then
     * starts the unit refresh for the given year, which may be null. The refresh's loading
     * emissions are collected in scope, so they keep updating the loading flag after this method
     * returns.
     */
    private fun refresh(
        scope: CoroutineScope,
        unitNumber: UnitNumber?,
        year: Int?,
        setLoading: (Boolean) -> Unit,
    ) {
        if (unitNumber == null) return
        tithingDeclarationRepository.retrySendingTithingDeclarationsAsync()
        tithingDeclarationRepository.refreshTithingDeclarationAsync(unitNumber, year)
            .onEach { setLoading(it) }
            .launchIn(scope)
    }
}
