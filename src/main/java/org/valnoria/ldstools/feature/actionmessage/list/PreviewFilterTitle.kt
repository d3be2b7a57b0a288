/*
 * Fixed composable title that the list preview gives its first filter chip.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.runtime.Composable

internal val previewFilterTitle: @Composable () -> String = { "Filter" }
