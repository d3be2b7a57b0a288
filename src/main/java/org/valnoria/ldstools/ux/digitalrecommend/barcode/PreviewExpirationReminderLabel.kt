package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Supplies a fixed label from resources; must be invoked inside composition since stringResource
 * reads the current configuration.
 */
private object PreviewExpirationReminderLabel: @Composable () -> String {
    @Composable
    override fun invoke() = stringResource(R.string.expiration_reminder)
}
