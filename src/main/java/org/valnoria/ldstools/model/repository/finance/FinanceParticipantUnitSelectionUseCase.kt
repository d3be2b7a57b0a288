/*
 * Builds the unit picker state for finance participants. The shared UnitSelectionUseCase logic
 * combines every subscribed unit with the current participant unit inside the caller's coroutine
 * scope. Choosing a unit saves it asynchronously as the current participant unit, which then flows
 * back through the current-unit flow.
 */
package org.valnoria.ldstools.model.repository.finance

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class FinanceParticipantUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    operator fun invoke(coroutineScope: CoroutineScope): UnitSelectionUiState =
        createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.getAllSubscribedUnitsFlow(),
            currentUnitFlow = backdropUnitRepository.getCurrentParticipantUnitFlow(),
        ) { unit ->
            onUnitSelected(unit)
        }

    /**
     * Only the participant unit is changed; the finance unit used by ExpenseUnitSelectionUseCase
     * stays as it is.
     */
    private fun onUnitSelected(unit: BackdropUnit) {
        backdropUnitRepository.setCurrentParticipantUnitAsync(unit)
    }
}
