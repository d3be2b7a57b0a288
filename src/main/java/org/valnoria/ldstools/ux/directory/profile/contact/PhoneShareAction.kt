/*
 * Menu callback that passes the context, name and number to share, then dismisses the menu. share
 * runs first.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context

class PhoneShareAction(
    private val share: (Context, String, String) -> Unit,
    private val name: String,
    private val phoneNumber: String,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        share(context, name, phoneNumber)
        onMenuDismissed()
    }
}
