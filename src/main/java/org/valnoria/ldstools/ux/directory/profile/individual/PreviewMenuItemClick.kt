/*
 * Supplies a handler for drawer menu-item clicks that ignores the clicked item and does nothing.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

private object PreviewMenuItemClick : (DrawerViewModel.DrawerUiModel.MenuItem) -> Unit {
    override fun invoke(item: DrawerViewModel.DrawerUiModel.MenuItem) = Unit
}
