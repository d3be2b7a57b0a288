/*
 * Supplies the theme dialog's cancel button text from the shared cancel string resource.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

internal object ThemeCancelLabel {
    @Composable
    operator fun invoke(): String {
        // Unlike the recommend dialogs' cancel labels, this one is uppercased with the current
        // Compose locale.
        return stringResource(R.string.cancel).toUpperCase(Locale.current)
    }
}
