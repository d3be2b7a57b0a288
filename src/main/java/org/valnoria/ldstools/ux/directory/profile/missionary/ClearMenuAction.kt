/*
 * Hides the open menu by calling the supplied showMenu callback with null.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.ux.directory.profile.contact.MenuId

internal class ClearMenuAction(
    private val showMenu: (MenuId?) -> Unit,
) : Function0<Unit> {
    override fun invoke() = showMenu(null)
}
