/*
 * Passes name then email to share and dismisses the menu; both are Strings, so swapped order still
 * compiles.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context

internal class ShareEmailAction(
    private val share: (Context, String, String) -> Unit,
    private val name: String,
    private val email: String,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override operator fun invoke(context: Context) {
        share(context, name, email)
        onMenuDismissed()
    }
}
