/*
 * Builds a unit-selection UI state whose choices come from the subscribed backdrop units, keeping
 * the chosen unit only in memory for the caller's scope.
 */
package org.valnoria.ldstools.model.repository.missionary

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class CovenantPathFriendUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    operator fun invoke(coroutineScope: CoroutineScope): UnitSelectionUiState {
        // Each call gets its own flow, starting with no unit selected, so selections are not
        // shared between invocations.
        val selectedUnitFlow = MutableStateFlow<BackdropUnit?>(null)

        return createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.getAllSubscribedUnitsFlow(),
            currentUnitFlow = selectedUnitFlow,
            onUnitSelected = { selectedUnitFlow.value = it },
        )
    }
}
