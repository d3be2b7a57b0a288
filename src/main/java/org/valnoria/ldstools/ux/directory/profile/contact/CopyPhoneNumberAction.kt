/*
 * Copies a fixed phone number with the injected copy function, then closes the menu, so the menu
 * is dismissed only after the copy call returns.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context

internal class CopyPhoneNumberAction(
    private val copy: (Context, String) -> Unit,
    private val phoneNumber: String,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        copy(context, phoneNumber)
        onMenuDismissed()
    }
}
