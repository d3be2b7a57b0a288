/*
 * Composable callable that returns the fixed label "Tiger Mountain Ward +1" on each call.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.runtime.Composable

internal object ExpenseCategoryPreviewWardLabel {

    @Composable
    operator fun invoke(): String = "Tiger Mountain Ward +1"
}
