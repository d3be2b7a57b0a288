/*
 * Supplies the expiration dialog's cancel button text from the shared cancel string resource,
 * leaving its case unchanged.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object ExpirationDialogCancelLabel {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.cancel)
    }
}
