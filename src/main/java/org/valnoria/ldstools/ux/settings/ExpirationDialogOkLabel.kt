/*
 * Supplies the expiration dialog's confirm button text by reading the ok string resource.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

internal object ExpirationDialogOkLabel {
    @Composable
    operator fun invoke(): String {
        // The text is uppercased with the current Compose locale, so the case rules follow the
        // device language.
        return stringResource(R.string.ok).toUpperCase(Locale.current)
    }
}
