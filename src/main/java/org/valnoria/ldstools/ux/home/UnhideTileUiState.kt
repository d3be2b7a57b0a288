/*
 * Holds one read-only StateFlow of a nullable string for observers to collect.
 */
package org.valnoria.ldstools.ux.home

import kotlinx.coroutines.flow.StateFlow

data class UnhideTileUiState(
    val displayTileFlow: StateFlow<String?>,
)
