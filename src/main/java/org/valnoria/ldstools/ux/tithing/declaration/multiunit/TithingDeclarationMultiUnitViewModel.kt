/*
 * Drives a multi-unit tithing declaration screen by loading the units that have either declaration
 * feature and splitting them into parent and child units. Child units feed the list state. The
 * summary state uses both groups, so each parent is summarized with its child units and any
 * leftover child unit gets its own summary. The list's info action and the info use case both
 * write the shared showInfoFlow, and the info use case also reads it.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ux.tithing.declaration.TithingDeclarationRoute
import org.valnoria.ldstools.ux.tithing.declaration.info.GetTithingDeclarationInfoUiStateUseCase
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class TithingDeclarationMultiUnitViewModel @Inject constructor(
    featureRepository: FeatureRepository,
    unitRepository: UnitRepository,
    tithingDeclarationRepository: TithingDeclarationRepository,
    getTithingDeclarationMultiUnitListUiStateUseCase: GetTithingDeclarationMultiUnitUiStateUseCase,
    getDeclarationMultiUnitGraphSummaryUiStateUseCase: GetMultiUnitSummaryUiStateUseCase,
    getTithingDeclarationInfoUiStateUseCase: GetTithingDeclarationInfoUiStateUseCase,
) : ViewModel(), ViewModelNavigation by ViewModelNavigationImpl() {

    /**
     * Starts false, so the info state stays hidden until the list's info action sets it to true.
     */
    private val showInfoFlow = MutableStateFlow(false)

    // Units grouped by whether they are parent units (true) or child units (false)
    private val unitsFlow = featureRepository.getUnitsByFeatureTypesFlow(listOf(FeatureType.TITHING_DECLARATIONS, FeatureType.RECORD_TITHING_DECLARATIONS))
        .mapLatest { units ->
            units.groupBy { unitRepository.getIsParentUnit(it) }
        }
    /**
     * A missing key means there are no units of that kind, so orEmpty gives an empty list instead
     * of null.
     */
    private val parentUnitsFlow = unitsFlow.mapLatest { it[true].orEmpty() }
    private val childUnitsFlow = unitsFlow.mapLatest { it[false].orEmpty() }

    /**
     * Only child units reach the list, and selecting an entry navigates to that unit's declaration
     * route with the unit name shown.
     */
    val listUiState = getTithingDeclarationMultiUnitListUiStateUseCase(
        viewModelScope,
        childUnitsFlow,
        { navigate(TithingDeclarationRoute(it.unitNumber.value, showUnitName = true), false) },
        { showInfoFlow.value = true },
    )

    // Parent units are summarized together with their child units; child units not covered by a parent are summarized alone
    val summaryUiState = combine(parentUnitsFlow, childUnitsFlow) { parentUnits, childUnits ->
        buildList {
            // Collects every unit number returned for any parent, so the filter below can skip
            // child units already summarized under a parent.
            val parentChildUnits = mutableListOf<Long>()
            // Runs again whenever either flow emits and rebuilds the whole list, with parent
            // summaries first, in parent order.
            parentUnits.map { parentUnit ->
                val allUnits = unitRepository.getChildUnitNumbersByParentUnitNumbers(listOf(parentUnit))
                // Years are looked up across all the units returned for this parent, not for each
                // unit separately.
                val years = tithingDeclarationRepository.getAvailableYearsForUnits(allUnits)
                parentChildUnits += allUnits
                getDeclarationMultiUnitGraphSummaryUiStateUseCase(viewModelScope, unitRepository.getUnitName(parentUnit), allUnits, years)
                    .also { add(it) }
            }
            // For example, if a parent's lookup returns 10 and 11 and the child units are 10 and
            // 12, only 12 gets a summary of its own.
            childUnits.filter { !parentChildUnits.contains(it) }
                .map { childUnit ->
                    val years = tithingDeclarationRepository.getAvailableYearsForUnits(listOf(childUnit))
                    getDeclarationMultiUnitGraphSummaryUiStateUseCase(viewModelScope, unitRepository.getUnitName(childUnit), listOf(childUnit), years)
                        .also { add(it) }
                }
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * The callback lets the info state write showInfoFlow back, for example to hide it again.
     */
    val infoUiStateFlow = getTithingDeclarationInfoUiStateUseCase(viewModelScope, showInfoFlow) { showInfoFlow.value = it }

}
