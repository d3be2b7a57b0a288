/*
 * Groups a tile's modifier, optional drag state and mode with a starting-index supplier that
 * defaults to returning 0.
 */
package org.valnoria.ldstools.ux.home.tile

import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.composables.DragState

/**
 * The starting index is supplied as a lambda, so it is read when called, not at construction.
 */
data class TileProperties(
    val modifier: Modifier,
    val dragState: DragState?,
    val mode: Mode,
    val getStartingIndex: () -> Int = { 0 },
)
