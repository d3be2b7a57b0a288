/*
 * Holds a background color for each swipe state and a content color drawn over each swiped
 * background.
 */
package org.valnoria.ldstools.core.ui.list

import androidx.compose.ui.graphics.Color

data class SwipeToDismissBackgroundColors(
    val settled: Color,
    val startToEnd: Color,
    val onStartToEnd: Color,
    val endToStart: Color,
    val onEndToStart: Color,
)
