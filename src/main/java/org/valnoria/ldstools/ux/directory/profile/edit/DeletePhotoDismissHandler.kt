/*
 * A function-object wrapper that calls the given onDismiss once for each invocation.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

/**
 * Dismiss forwarder for the delete-photo dialog; holds no state.
 */
internal class DeletePhotoDismissHandler(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
