/*
 * Builds the unit-selection UI state for payment requests by handing the shared createUiState the
 * repository's payment-request units flow, its current finance unit flow, and a callback that
 * stores the user's choice. Picking a unit therefore flows back into the repository rather than
 * into local state.
 */
package org.valnoria.ldstools.model.repository.finance

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class PaymentRequestUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    operator fun invoke(coroutineScope: CoroutineScope): UnitSelectionUiState =
        createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.findAllPaymentRequestUnitsFlow(),
            currentUnitFlow = backdropUnitRepository.getCurrentFinanceUnitFlow(),
            onUnitSelected = ::onUnitSelected,
        )

    /**
     * Passed by reference as onUnitSelected; it returns nothing, so whether storing the chosen
     * unit succeeded is not observed here.
     */
    private fun onUnitSelected(unit: BackdropUnit) {
        backdropUnitRepository.setCurrentFinanceUnitAsync(unit)
    }
}
