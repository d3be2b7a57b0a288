/*
 * The sign-out confirm label is the general ok string, upper-cased; invoking the instance needs a
 * composition, since it reads resources and the Compose locale.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

/**
 * Confirm button label for the sign-out dialog, upper-cased with the current Compose locale for
 * language-correct casing.
 */
internal class ConfirmSignOutDialogConfirmText() {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.ok).toUpperCase(Locale.current)
    }
}
