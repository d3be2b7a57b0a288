/*
 * Calling an instance returns the cancel string upper-cased; because it is composable, the call
 * only works inside a composition and re-reads the resource when the configuration changes.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

/**
 * Cancel button label for the refresh dialog, upper-cased with the current locale to match the
 * confirm button.
 */
internal class ConfirmRefreshDataDialogDismissText() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.cancel).toUpperCase(Locale.current)
    }
}
