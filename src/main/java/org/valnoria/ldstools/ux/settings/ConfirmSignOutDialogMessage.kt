/*
 * Invoked during composition, an instance returns the pref_reset_data_explanation string without
 * any case change.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Body of the sign-out confirmation dialog, explaining that signing out resets stored data.
 */
internal class ConfirmSignOutDialogMessage() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.pref_reset_data_explanation)
    }
}
