/*
 * Supplies one ready-made RecentProxyUiState to Compose previews: three sample units, a synced
 * value of 2L and callbacks that do nothing.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

internal class RecentProxyUiStateParameterProvider : PreviewParameterProvider<RecentProxyUiState> {
    /**
     * The sequence has a single element, so each preview that uses this provider is drawn once.
     * MutableStateFlow fills the StateFlow slots with values that never change.
     */
    override val values = sequenceOf(
        RecentProxyUiState(
            unitsFlow = MutableStateFlow(
                listOf(
                    AdditionalUnit(1, "Alderaan Ward", stakeName = "Mid Rim Stake"),
                    AdditionalUnit(2, "Coruscant Stake", starred = true),
                    AdditionalUnit(3, "Tatooine Ward", stakeName = "Outer Rim Stake"),
                )
            ),
            syncedUnitFlow = MutableStateFlow(2L),
            onUnitSelected = {},
            toggleFavoriteUnitClick = {},
        ),
    )
}
