/*
 * Invoking an instance in composition returns pref_reset_data unchanged; only the dialogs' button
 * labels are upper-cased.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Title of the sign-out confirmation dialog. The text comes from the reset-data string resource.
 */
internal class ConfirmSignOutDialogTitle() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.pref_reset_data)
    }
}
