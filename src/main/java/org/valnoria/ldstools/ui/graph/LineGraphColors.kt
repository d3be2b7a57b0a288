package org.valnoria.ldstools.ui.graph

import androidx.compose.ui.graphics.Color

/**
 * Four Compose colors for a line graph's points, point text, line and labels.
 */
data class LineGraphColors(
    val pointColor: Color,
    val pointTextColor: Color,
    val lineColor: Color,
    val labelColor: Color,
)
