/*
 * Wraps the edit-expense preview content, taken from the shared lambda holder, in a Material 3
 * Surface.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val EditExpensePreviewSurface: @Composable () -> Unit = {
  Surface(content = RejectEditBottomSheetComposables.lambda6)
}
