/*
 * Builds the UI state for the starred-units proxy list. The repository's starred units flow and
 * synced proxy unit flow become state flows in the caller's scope, holding an empty list and null
 * until each first emits. Selection is passed to the caller's callback, and the favorite toggle
 * writes through the repository.
 */
package org.valnoria.ldstools.domain.proxy

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.ux.proxy.compose.StarredProxyUiState
import org.valnoria.mobile.ext.stateInDefault
import javax.inject.Inject

class GetStarredProxyUiStateUseCase @Inject constructor(
    private val additionalUnitRepository: AdditionalUnitRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        setUnitProxy: (AdditionalUnit) -> Unit,
    ): StarredProxyUiState {
        val starredUnitsFlow = additionalUnitRepository.findAllStarredUnitsFlow()
        val selectedUnitNumberFlow = additionalUnitRepository.getSyncedProxyUnitFlow()

        // The toggle saves the opposite of the passed unit's starred value; a unit with starred =
        // true is written as false, which should drop it from the starred units flow.
        return StarredProxyUiState(
            unitsFlow = starredUnitsFlow.stateInDefault(coroutineScope, emptyList()),
            syncedUnitFlow = selectedUnitNumberFlow.stateInDefault(coroutineScope, null),
            onUnitSelected = setUnitProxy,
            toggleFavoriteUnitClick = { additionalUnit ->
                additionalUnitRepository.updateStarredAsync(
                    additionalUnit = additionalUnit,
                    starred = !additionalUnit.starred
                )
            },
        )
    }
}
