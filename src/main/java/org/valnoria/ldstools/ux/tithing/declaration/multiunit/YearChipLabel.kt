/*
 * Labels the year chip with the year's plain digits, unformatted.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable

internal fun yearChipLabel(
    selectedYear: Int,
): @Composable () -> String = { selectedYear.toString() }
