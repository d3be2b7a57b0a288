package org.valnoria.ldstools.ux.missionary.list

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class MissionaryUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository
) : UnitSelectionUseCase() {

    /**
     * Builds the unit picker state for missionary units; the scope owns the collectors, so closing
     * it stops them.
     */
    operator fun invoke(
        scope: CloseableCoroutineScope,
    ): UnitSelectionUiState {

        // Reading and writing both go through the missionary-specific current unit, keeping this
        // selection separate from other screens' units.
        return createUiState(
            scope = scope,
            unitsFlow = backdropUnitRepository.getMissionaryUnitsFlow(),
            currentUnitIdFlow = backdropUnitRepository.getCurrentMissionaryUnitFlow(),
            selectUnitAsync = { backdropUnitRepository.setCurrentMissionaryUnitAsync(it) },
        )
    }
}
