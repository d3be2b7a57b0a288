/*
 * A menu item click handler that ignores the clicked drawer item, so preview clicks do nothing.
 */
package org.valnoria.ldstools.ux.customlist.view

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

internal object CustomListPreviewMenuItemClick : (DrawerViewModel.DrawerUiModel.MenuItem) -> Unit {
    override fun invoke(menuItem: DrawerViewModel.DrawerUiModel.MenuItem) = Unit
}
