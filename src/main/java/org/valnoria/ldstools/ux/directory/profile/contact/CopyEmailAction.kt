/*
 * Copies the email string unchanged, then dismisses the menu; a throwing copy leaves the menu
 * open.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context

internal class CopyEmailAction(
    private val copy: (Context, String) -> Unit,
    private val email: String,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override operator fun invoke(context: Context) {
        copy(context, email)
        onMenuDismissed()
    }
}
