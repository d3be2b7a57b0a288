/*
 * Pairs a screen offset with a whole-number percentage for one graph point.
 */
package org.valnoria.ldstools.ui.graph

import androidx.compose.ui.geometry.Offset

internal data class DataPoint(
    val pointOffset: Offset,
    val percentage: Int,
)
