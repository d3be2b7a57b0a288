package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.ux.directory.profile.contact.MenuId

private class ShowEmptyMenu(
    private val showMenu: (MenuId?) -> Unit,
) : () -> Unit {
    // A null menu id closes any open menu
    override fun invoke() {
        // Passing null rather than a menu id closes whatever menu is open.
        showMenu(null)
    }
}
