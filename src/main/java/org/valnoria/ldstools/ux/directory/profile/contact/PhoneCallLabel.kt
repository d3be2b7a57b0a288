/*
 * Resolves the localized call label. It must run inside composition because stringResource is
 * composable.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object PhoneCallLabel {
    @Composable
    operator fun invoke(): String =
        stringResource(R.string.call)
}
