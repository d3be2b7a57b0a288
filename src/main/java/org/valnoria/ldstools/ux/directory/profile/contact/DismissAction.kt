/*
 * Adapts a dialog-dismiss callback into a no-argument function object that forwards each call.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class DismissAction(
    private val dismissDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dismissDialog()
    }
}
