/*
 * Builds the UI state for the recent-units proxy list. The repository's all-units flow and synced
 * proxy unit flow become state flows in the caller's scope, holding an empty list and null until
 * each first emits. Unit selection goes straight to the caller's callback, and the favorite toggle
 * writes through the repository.
 */
package org.valnoria.ldstools.domain.proxy

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.ux.proxy.compose.RecentProxyUiState
import org.valnoria.mobile.ext.stateInDefault
import javax.inject.Inject

class GetRecentProxyUiStateUseCase @Inject constructor(
    private val additionalUnitRepository: AdditionalUnitRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        setUnitProxy: (AdditionalUnit) -> Unit,
    ): RecentProxyUiState {
        val recentUnitsFlow = additionalUnitRepository.getAllUnitsFlow()
        val selectedUnitNumberFlow = additionalUnitRepository.getSyncedProxyUnitFlow()

        // The toggle saves the opposite of the passed unit's own starred value, so a unit carrying
        // starred = true is written as false.
        return RecentProxyUiState(
            unitsFlow = recentUnitsFlow.stateInDefault(coroutineScope, emptyList()),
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
