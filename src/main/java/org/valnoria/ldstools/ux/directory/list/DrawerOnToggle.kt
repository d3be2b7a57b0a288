/*
 * Drawer-toggle callback that takes the Boolean state and ignores it completely.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DrawerOnToggle : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
