/*
 * Builds the report unit-selection UI state by passing the repository's report-unit and
 * current-report-unit flows, plus a callback that writes selections back to that repository, to
 * the inherited createUiState.
 */
package org.valnoria.ldstools.model.repository.report

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class ReportUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    /**
     * excludeParentUnits defaults to false, so the repository query is made without that exclusion
     * unless a caller passes true.
     */
    operator fun invoke(
        featureType: FeatureType,
        coroutineScope: CoroutineScope,
        excludeParentUnits: Boolean = false,
    ): UnitSelectionUiState {
        return createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.getReportUnitsFlow(featureType = featureType, excludeParentUnits = excludeParentUnits),
            currentUnitFlow = backdropUnitRepository.getCurrentReportUnitFlow(),
            onUnitSelected = ::onUnitSelected,
        )
    }

    /**
     * Holds no selection state itself; the chosen unit goes only to the repository's async setter.
     */
    private fun onUnitSelected(unit: BackdropUnit) {
        backdropUnitRepository.setCurrentReportUnitAsync(unit)
    }
}
