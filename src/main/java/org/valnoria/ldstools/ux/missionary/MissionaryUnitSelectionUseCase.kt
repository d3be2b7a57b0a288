/*
 * Adapts the shared unit-selection logic to missionary units. Invoking it passes createUiState the
 * repository's flow of missionary units, its flow of the current unit and a selection callback. A
 * selection made through the resulting UI state is handed back to the repository.
 */
package org.valnoria.ldstools.ux.missionary

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class MissionaryUnitSelectionUseCase @Inject constructor(
    backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    private val backdropUnitRepository = backdropUnitRepository

    /**
     * Each call builds a new UI state bound to the given coroutine scope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
    ): UnitSelectionUiState {
        return createUiState(
            coroutineScope,
            backdropUnitRepository.getMissionaryUnitsFlow(),
            backdropUnitRepository.getCurrentMissionaryUnitFlow(),
            ::onUnitSelected,
        )
    }

    /**
     * Only forwards the choice to the repository; this class keeps no selection state of its own.
     */
    private fun onUnitSelected(unit: BackdropUnit) {
        backdropUnitRepository.setCurrentMissionaryUnitAsync(unit)
    }
}
