/*
 * Resolves the localized send-text label. It can only be called from composable code, since it
 * uses stringResource.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object PhoneSendTextLabel {
    @Composable
    operator fun invoke(): String =
        stringResource(R.string.ext_intent_send_text)
}
