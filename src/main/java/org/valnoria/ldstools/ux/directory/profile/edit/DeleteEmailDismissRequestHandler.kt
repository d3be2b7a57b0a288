/*
 * A separate class so the dismiss-request slot gets its own instance of the same forwarding.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Same as DeleteEmailDismissHandler: a plain dismiss forwarder for the delete-email dialog.
 */
internal class DeleteEmailDismissRequestHandler(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
