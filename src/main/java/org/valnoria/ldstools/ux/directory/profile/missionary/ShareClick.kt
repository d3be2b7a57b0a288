/*
 * Builds a click handler that passes the Context, the name and the email to the supplied share
 * function, then closes the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context

private class ShareClick(
    private val share: (Context, String, String) -> Unit,
    private val name: String,
    private val email: String,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        share(context, name, email)
        onMenuDismissed()
    }
}
