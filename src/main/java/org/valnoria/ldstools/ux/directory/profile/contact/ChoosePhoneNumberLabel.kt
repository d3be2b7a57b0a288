/*
 * Resolves the choose_phone_number string resource through a callable object that must be invoked
 * from a composable.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal class ChoosePhoneNumberLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.choose_phone_number)
}
