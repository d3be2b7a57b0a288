/*
 * Composable wiring the startup update dialog to its state flow, the version-expiry date and its
 * action callbacks.
 */
package org.valnoria.ldstools.ux.main

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.dialog.HandleDialog

@Composable
internal fun UpdateAvailableDialogContent(activity: MainActivity) {
    // Dismissing the expiry dialog finishes the affinity, while dismissing the update dialog only
    // records the check.
    HandleDialog(
        dialogStateFlow = activity.startupViewModel.showUpdateDialog,
        date = activity.ldsToolsServices.isVersionExpiring().date,
        dismissUpdateDialog = CheckForUpdateAction(activity),
        dismissExpiringDialog = FinishAffinityAction(activity),
        onUpdate = ShowAndroidStoreAction(activity)
    )
}
