/*
 * Calls showMenu with null, passing no menu id.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class ShowMenuAction(
    private val showMenu: (MenuId?) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        showMenu(null)
    }

}
