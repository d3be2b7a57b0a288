/*
 * Supplies one preview StarredProxyUiState from fixed flows so Compose previews render without
 * live data.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

class StarredProxyUiStateParameterProvider : PreviewParameterProvider<StarredProxyUiState> {
    /**
     * Three starred units, one lacking stakeName; the synced flow holds 2L, matching the second
     * unit's first argument, and both callbacks are no-ops.
     */
    override val values = sequenceOf(
        StarredProxyUiState(
            MutableStateFlow(
                listOf(
                    AdditionalUnit(1L, "Naboo Ward", stakeName = "Mid Rim Stake", starred = true),
                    AdditionalUnit(2L, "Coruscant Stake", starred = true),
                    AdditionalUnit(3L, "Hoth Ward", stakeName = "Outer Rim Stake", starred = true),
                )
            ),
            MutableStateFlow(2L),
            {}, {}),
    )
}
