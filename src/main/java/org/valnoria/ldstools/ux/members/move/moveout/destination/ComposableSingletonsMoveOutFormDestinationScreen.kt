/*
 * Holds four composable lambdas as fixed values on one object, so each is built once and the same
 * instance is reused: three RowScope labels that show the next, ok and cancel strings, and one
 * that draws a Snackbar.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object ComposableSingletonsMoveOutFormDestinationScreen {
    internal val nextButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.next),
        )
    }
    /**
     * Passes the SnackbarData through unchanged, so the message and action come from whoever shows
     * the snackbar.
     */
    internal val snackbar: @Composable (SnackbarData) -> Unit = { snackbar ->
        Snackbar(
            snackbarData = snackbar,
        )
    }
    internal val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
        )
    }
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
        )
    }
}
