/*
 * Holds the callbacks for a tile tooltip's action and its dismissal.
 */
package org.valnoria.ldstools.ux.home

data class TileTooltipUiState(
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
)
