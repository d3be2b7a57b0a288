/*
 * Builds a click handler that passes the click's Context and the stored email to the supplied copy
 * function, then closes the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context

private class CopyClick(
    private val copy: (Context, String) -> Unit,
    private val email: String,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        copy(context, email)
        onMenuDismissed()
    }
}
