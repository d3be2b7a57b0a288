/*
 * Produces the refresh dialog's confirm label when an instance is called, which must happen inside
 * composition because both stringResource and the operator are composable.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

/**
 * Confirm button label for the refresh dialog, upper-cased with the current Compose locale so
 * casing follows the user's language.
 */
internal class ConfirmRefreshDataDialogConfirmText() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.refresh_data).toUpperCase(Locale.current)
    }
}
