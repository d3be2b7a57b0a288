/*
 * Builds the directory's unit selection screen state from the subscribed units and missions plus
 * the current directory unit, and writes the user's pick back to the backdrop unit repository.
 * Each call can first record a unit type, then passes both flows and a selection callback to the
 * inherited createUiState builder.
 */
package org.valnoria.ldstools.model.repository.directory

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import javax.inject.Inject

class DirectoryUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    /**
     * Selects the given unit type (if any) and builds the unit selection UI state
     * from the subscribed units and missions.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitType: DirectoryUnitType?,
    ): UnitSelectionUiState {
        // A null type skips this call and leaves the repository's stored selection unchanged.
        unitType?.let { backdropUnitRepository.setSelectedUnitForTypeAsync(it) }

        return createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.findAllSubscribedAndMissionsFlow(),
            currentUnitFlow = backdropUnitRepository.currentDirectoryUnitFlow,
            onUnitSelected = ::onUnitSelected
        )
    }

    /**
     * Passed as onUnitSelected, so each pick becomes the current directory unit.
     */
    private fun onUnitSelected(selectedUnit: BackdropUnit) {
        backdropUnitRepository.setCurrentDirectoryUnitAsync(selectedUnit)
    }
}
