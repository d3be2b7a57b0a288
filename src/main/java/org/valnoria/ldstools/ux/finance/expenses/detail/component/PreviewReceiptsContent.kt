/*
 * Composable lambda that draws Receipts from the ExpenseReceiptState given at construction, with
 * its width set by the sizeWidthForLarge modifier.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge

internal class PreviewReceiptsContent(
    private val state: ExpenseReceiptState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Receipts(state, Modifier.sizeWidthForLarge())
    }
}
