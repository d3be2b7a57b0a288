/*
 * Keeps two composable lambdas as shared instances in JVM fields, so each use gets the same object
 * instead of a new lambda on every composition. One draws a Snackbar for the SnackbarData it
 * receives. The other passes a dialog state flow to HandleDialog.
 */
package org.valnoria.ldstools.ux.record.ordinances.submit

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.dialog.DialogUiState
import org.valnoria.ldstools.ux.record.ordinances.HandleDialog

object `ComposableSingletons$SubmitOrdinationScreenKt` {
    @JvmField
    var lambda_1: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        42203609,
        false,
        @Composable { it: SnackbarData ->
            Snackbar(it)
        }
    )

    @JvmField
    var lambda_2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        6924111,
        false,
        @Composable { it: StateFlow<DialogUiState<*>?> ->
            HandleDialog(it)
        }
    )
}
