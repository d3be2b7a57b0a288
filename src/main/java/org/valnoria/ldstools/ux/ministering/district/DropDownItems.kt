/*
 * Pairs a label computed inside composition with a plain, non-composable callback.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.runtime.Composable

data class DropDownItems(
    val text: @Composable () -> String,
    val action: () -> Unit,
)
