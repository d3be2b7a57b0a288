/*
 * Resolves the delete-expense description string from Android resources; being composable, it only
 * runs inside composition.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val ConfirmDeleteDescription: @Composable () -> String = {
    stringResource(R.string.delete_expense_description)
}
