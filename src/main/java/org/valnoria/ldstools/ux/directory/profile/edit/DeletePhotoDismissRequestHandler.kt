/*
 * A separate type so the dismiss-request slot can take its own forwarder instance.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Dismiss forwarder for the delete-photo dialog, identical to DeletePhotoDismissHandler.
 */
internal class DeletePhotoDismissRequestHandler(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
