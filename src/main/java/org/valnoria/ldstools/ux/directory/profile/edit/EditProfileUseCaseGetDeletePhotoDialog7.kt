package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Dismiss forwarder for the delete-photo dialog, identical to variant 6.
 */
internal class EditProfileUseCaseGetDeletePhotoDialog7(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
