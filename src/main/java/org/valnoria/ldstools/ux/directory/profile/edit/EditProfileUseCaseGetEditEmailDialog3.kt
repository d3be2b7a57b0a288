package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable

/**
 * Supplies the email captured at construction; later changes to the address are not reflected.
 */
internal class EditProfileUseCaseGetEditEmailDialog3(
    private val emailAddress: String,
) : @Composable () -> String {
    @Composable
    override fun invoke() = emailAddress
}
