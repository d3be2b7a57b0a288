/*
 * Groups statistic values under a title that is resolved during composition.
 */
package org.valnoria.ldstools.ux.unitstatistics

import androidx.compose.runtime.Composable

data class UnitStatSection(
    val title: @Composable () -> String,
    val items: List<UnitStatValue>,
)
