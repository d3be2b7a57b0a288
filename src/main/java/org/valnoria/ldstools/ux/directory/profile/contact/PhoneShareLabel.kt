/*
 * Resolves the localized share label from resources. It must be called from composition because
 * stringResource is composable.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object PhoneShareLabel {
    @Composable
    operator fun invoke(): String =
        stringResource(R.string.share)
}
