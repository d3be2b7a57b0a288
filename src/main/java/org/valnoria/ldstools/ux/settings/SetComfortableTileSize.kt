/*
 * Writes comfortable into the shared selected tile size flow when invoked, replacing any earlier
 * value, including null.
 */
package org.valnoria.ldstools.ux.settings

import kotlinx.coroutines.flow.MutableStateFlow

internal class SetComfortableTileSize(
    private val selectedSizeFlow: MutableStateFlow<TileSize?>,
) {
    operator fun invoke() {
        selectedSizeFlow.value = TileSize.COMFORTABLE
    }
}
