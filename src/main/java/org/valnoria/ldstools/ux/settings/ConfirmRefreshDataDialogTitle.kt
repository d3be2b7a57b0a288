/*
 * Returns the same refresh_data string the confirm button uses, but without upper-casing, so the
 * title and the button share one translation.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Title text of the refresh-data confirmation dialog, resolved from resources at composition time.
 */
internal class ConfirmRefreshDataDialogTitle() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.refresh_data)
    }
}
