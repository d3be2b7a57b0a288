/*
 * Handles a menu click by sharing the stored name and phone number with the given context, then
 * dismissing the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context

internal class ShareMenuClickHandler(
    private val share: (Context, String, String) -> Unit,
    private val name: String,
    private val phoneNumber: String,
    private val onMenuDismissed: () -> Unit,
) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        share(context, name, phoneNumber)
        onMenuDismissed()
    }
}
