package org.valnoria.ldstools.ui.graph

import androidx.compose.ui.geometry.Offset

/**
 * Pairs a label string with the Compose offset used to place it.
 */
internal data class LabelText(
    val labelOffset: Offset,
    val label: String,
)
