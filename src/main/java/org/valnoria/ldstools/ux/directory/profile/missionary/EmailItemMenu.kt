/*
 * Opens the contact menu for one returned missionary email. Invoking it asks showMenu for the menu
 * keyed by the individual email type and that address.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import org.valnoria.ldstools.ux.directory.profile.contact.ContactType
import org.valnoria.ldstools.ux.directory.profile.contact.MenuId

private class EmailItemMenu(
    private val showMenu: (MenuId) -> Unit,
    private val email: ReturnedMissionaryEmailEntity,
) : () -> Unit {
    override fun invoke() {
        // The key pairs the type with the address, so each address of the same person gets its own
        // menu id.
        showMenu(MenuId(ContactType.INDIVIDUAL_EMAIL, email.email))
    }
}
