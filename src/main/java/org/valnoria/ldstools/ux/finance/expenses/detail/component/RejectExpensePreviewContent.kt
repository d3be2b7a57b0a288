/*
 * Renders the reject-expense bottom sheet with empty callbacks and a large-size modifier, as
 * preview content.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeForLarge

internal val RejectExpensePreviewContent: @Composable () -> Unit = {
  RejectExpenseBottomSheet({}, {}, Modifier.sizeForLarge())
}
