/*
 * Handles a menu click by copying the stored phone number with the given context, then dismissing
 * the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context

internal class CopyMenuClickHandler(
    private val copy: (Context, String) -> Unit,
    private val phoneNumber: String,
    private val onMenuDismissed: () -> Unit,
) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        copy(context, phoneNumber)
        onMenuDismissed()
    }
}
