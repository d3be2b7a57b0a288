/*
 * Builds a composable lambda that hosts snackbars for the given host state, showing each current
 * message with the default Material 3 Snackbar.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

private fun SnackbarContent(
    snackbarHostState: SnackbarHostState,
): @Composable () -> Unit = {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { Snackbar(snackbarData = it) },
        )
}
