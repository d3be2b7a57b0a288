/*
 * Opens the contact menu identified by the coordinates contact type and the "Coordinates" key.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

class ShowCoordinatesMenuAction internal constructor(
    private val showMenu: (MenuId) -> Unit,
) : () -> Unit {
    override fun invoke() {
        showMenu(MenuId(ContactType.COORDINATES, "Coordinates"))
    }
}
