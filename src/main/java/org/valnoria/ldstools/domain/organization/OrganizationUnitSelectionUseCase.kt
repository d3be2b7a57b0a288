/*
 * Builds the unit-selection UI state for organization screens through the inherited createUiState.
 * It supplies the units available for an org type, the current organization unit, and a callback
 * that stores the chosen unit.
 */
package org.valnoria.ldstools.domain.organization

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class OrganizationUnitSelectionUseCase @Inject constructor(private val backdropUnitRepository: BackdropUnitRepository) : UnitSelectionUseCase() {
    operator fun invoke(orgType: String?, coroutineScope: CoroutineScope): UnitSelectionUiState {
        // Started before the state is built; the current-unit stream's onStart awaits it, so that
        // stream emits only after any needed default unit is set.
        val defaultUnitSet = backdropUnitRepository.setDefaultOrganizationUnitIfNeededAsync()
        return createUiState(coroutineScope, backdropUnitRepository.getOrganizationsUnitsFlow(orgType), backdropUnitRepository.getCurrentOrganizationUnitFlow().onStart { defaultUnitSet.await() }) {
            backdropUnitRepository.setCurrentOrgUnitAsync(it)
        }
    }
}
