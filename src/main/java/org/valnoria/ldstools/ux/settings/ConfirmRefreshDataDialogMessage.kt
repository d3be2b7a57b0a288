/*
 * Invoking an instance inside composition returns the refresh_data_warning string as is, with no
 * case change, unlike the button labels.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Body text of the refresh-data confirmation dialog, warning about the refresh before the user
 * confirms.
 */
internal class ConfirmRefreshDataDialogMessage() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.refresh_data_warning)
    }
}
