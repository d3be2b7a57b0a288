/*
 * Behaves exactly like the other unidentified-menu action: invoking it passes a null MenuId to the
 * menu callback.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

class ShowUnidentifiedMenuAltAction internal constructor(
    private val showMenu: (MenuId?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        showMenu(null)
    }
}
