/*
 * Holds the progress and background colors for a segmented indicator.
 */
package org.valnoria.ldstools.ui.graph

import androidx.compose.ui.graphics.Color

data class SegmentedProgressIndicatorColors(
    val progressColor: Color,
    val backgroundColor: Color,
)
