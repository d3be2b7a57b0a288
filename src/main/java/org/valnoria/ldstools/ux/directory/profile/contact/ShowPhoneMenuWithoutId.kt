/*
 * Calls the menu callback with a null id on each invocation.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class ShowPhoneMenuWithoutId(
    private val showMenu: (MenuId?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        showMenu(null)
    }
}
