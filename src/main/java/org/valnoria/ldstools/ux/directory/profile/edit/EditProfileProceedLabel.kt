/*
 * Resolves the localized proceed string resource to a String when invoked from composable code.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private object EditProfileProceedLabel {
    @Composable
    operator fun invoke(): String = stringResource(R.string.proceed)
}
