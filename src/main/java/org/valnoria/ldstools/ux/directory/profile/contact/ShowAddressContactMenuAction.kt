/*
 * Opens the contact menu identified by the address contact type and the "Address" key.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

class ShowAddressContactMenuAction internal constructor(
    private val showMenu: (MenuId) -> Unit,
) : () -> Unit {
    override fun invoke() {
        showMenu(MenuId(ContactType.ADDRESS, "Address"))
    }
}
