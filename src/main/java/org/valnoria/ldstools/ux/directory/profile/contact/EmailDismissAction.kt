/*
 * Dismiss callback that forwards straight to the injected dismiss function.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class EmailDismissAction(private val dismissDialog: () -> Unit) : () -> Unit {
    override fun invoke() = dismissDialog()
}
