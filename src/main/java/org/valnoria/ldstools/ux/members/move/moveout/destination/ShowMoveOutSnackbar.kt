/*
 * Shows a short snackbar for a string resource id, if one is given, and then tells the view model
 * it was shown.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun showMoveOutSnackbar(
    snackbar: Int?,
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: MoveOutFormDestinationViewModel
) {
    // A null id means there is nothing to show, so the function returns without touching the host
    // or the view model.
    val snackbarMessage = snackbar ?: return
    snackbarHostState.showSnackbar(
        message = context.getString(snackbarMessage),
        duration = SnackbarDuration.Short
    )
    // showSnackbar suspends until the snackbar goes away, so dismissSnackbar runs only after that.
    viewModel.dismissSnackbar()
}
