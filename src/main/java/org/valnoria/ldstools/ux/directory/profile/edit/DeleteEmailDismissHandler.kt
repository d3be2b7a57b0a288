/*
 * A no-argument function type that only calls the callback it was given at construction.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Closes the delete-email dialog by forwarding to the supplied dismiss callback; holds no state.
 */
internal class DeleteEmailDismissHandler(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
