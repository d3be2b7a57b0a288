/*
 * Opens the menu for one phone by calling showMenu with a MenuId built from
 * ContactType.INDIVIDUAL_PHONE and that phone's number.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity
import org.valnoria.ldstools.ux.directory.profile.contact.ContactType
import org.valnoria.ldstools.ux.directory.profile.contact.MenuId

internal class IndividualPhoneMenuAction(
    private val showMenu: (MenuId) -> Unit,
    private val phone: ReturnedMissionaryPhoneEntity,
) : Function0<Unit> {
    /**
     * A new MenuId is built on each call rather than stored.
     */
    override fun invoke() = showMenu(MenuId(ContactType.INDIVIDUAL_PHONE, phone.number))
}
