package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Dismiss forwarder for the edit-email dialog, identical to variant 7.
 */
internal class EditProfileUseCaseGetEditEmailDialog8(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
