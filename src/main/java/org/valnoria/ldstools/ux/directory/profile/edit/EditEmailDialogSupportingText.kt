/*
 * Builds the email field's supporting text. It reads the invalid-email flag and returns either the
 * error message or an empty string.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R

/**
 * Collecting the flow recomposes the caller when validity changes; an empty string means no
 * error is shown.
 */
internal fun EditEmailDialogSupportingText(
    invalidEmailFlow: MutableStateFlow<Boolean>,
): @Composable () -> String = {
    if (invalidEmailFlow.collectAsStateWithLifecycle().value) {
        // This is resolved only while the flag is true, so the text follows each validity change.
        stringResource(R.string.error_invalid_email_address)
    } else ""
}
