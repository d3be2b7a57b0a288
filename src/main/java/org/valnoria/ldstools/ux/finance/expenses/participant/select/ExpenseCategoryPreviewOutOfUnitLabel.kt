/*
 * Composable callable that returns the fixed text "Out of Unit" on every invocation.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.runtime.Composable

internal object ExpenseCategoryPreviewOutOfUnitLabel {

    @Composable
    operator fun invoke(): String = "Out of Unit"
}
