package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Same as variant 6: a plain dismiss forwarder for the delete-email dialog.
 */
internal class EditProfileUseCaseGetDeleteEmailDialog7(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
