/*
 * Invokes the menu callback with a null MenuId, so no contact type or key is supplied.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

class ShowUnidentifiedMenuAction internal constructor(
    private val showMenu: (MenuId?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        showMenu(null)
    }
}
