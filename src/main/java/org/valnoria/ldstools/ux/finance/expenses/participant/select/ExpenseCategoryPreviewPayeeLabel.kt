/*
 * Composable callable that returns the fixed text "Payee" each time it is invoked.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.runtime.Composable

internal object ExpenseCategoryPreviewPayeeLabel {

    @Composable
    operator fun invoke(): String = "Payee"
}
