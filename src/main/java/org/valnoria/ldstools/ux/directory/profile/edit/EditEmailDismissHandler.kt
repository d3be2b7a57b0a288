/*
 * A function object that passes every call straight to onDismiss.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Dismiss forwarder for the edit-email dialog.
 */
internal class EditEmailDismissHandler(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
