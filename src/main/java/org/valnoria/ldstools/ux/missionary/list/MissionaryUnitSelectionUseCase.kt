/*
 * Builds unit-selection state for missionary screens from the backdrop repository. The
 * repository's missionary unit list, current unit flow and async setter are passed into the shared
 * createUiState factory.
 */
package org.valnoria.ldstools.ux.missionary.list

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class MissionaryUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository
) : UnitSelectionUseCase() {

    /**
     * The caller's scope is passed on unchanged as coroutineScope to createUiState.
     */
    operator fun invoke(
        scope: CoroutineScope,
    ): UnitSelectionUiState {

        return createUiState(
            coroutineScope = scope,
            unitsFlow = backdropUnitRepository.getMissionaryUnitsFlow(),
            currentUnitFlow = backdropUnitRepository.getCurrentMissionaryUnitFlow(),
            onUnitSelected = { backdropUnitRepository.setCurrentMissionaryUnitAsync(it) },
        )
    }
}
