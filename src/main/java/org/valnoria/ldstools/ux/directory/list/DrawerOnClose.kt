/*
 * Drawer-close callback with an empty body; closing triggers no work here.
 */
package org.valnoria.ldstools.ux.directory.list

internal object DrawerOnClose : () -> Unit {
    override fun invoke() {
    }
}
