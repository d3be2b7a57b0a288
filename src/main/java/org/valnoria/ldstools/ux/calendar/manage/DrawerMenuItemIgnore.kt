/*
 * A drawer menu item callback that discards the item it receives and does nothing.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

private object DrawerMenuItemIgnore: (DrawerViewModel.DrawerUiModel.MenuItem) -> Unit {
    override fun invoke(item: DrawerViewModel.DrawerUiModel.MenuItem) {}
}
