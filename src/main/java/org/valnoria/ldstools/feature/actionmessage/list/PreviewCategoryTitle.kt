/*
 * Fixed composable title that the list preview gives its second filter chip.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.runtime.Composable

internal val previewCategoryTitle: @Composable () -> String = { "Category" }
