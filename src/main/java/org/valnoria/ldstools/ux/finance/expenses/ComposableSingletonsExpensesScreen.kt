/*
 * Holds the composable lambdas that the expenses screen passes into its layout. One draws each
 * incoming SnackbarData as a default Snackbar, and the other supplies the plus icon with a
 * localized description for the new-expense action.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

// Shared composable lambdas used by the expenses screen.
object ComposableSingletonsExpensesScreen {
    /**
     * Takes the SnackbarData the host is currently showing and renders it with the default
     * Material 3 Snackbar.
     */
    internal val snackbar: @Composable (SnackbarData) -> Unit = { it: SnackbarData ->
        Snackbar(it)
    }

    internal val newExpenseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.enter_new_expense),
        )
    }
}
