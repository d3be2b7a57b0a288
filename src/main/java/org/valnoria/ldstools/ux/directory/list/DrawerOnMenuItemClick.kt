/*
 * Menu-item callback that receives a drawer MenuItem and does nothing with the selected entry.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

internal object DrawerOnMenuItemClick : (DrawerViewModel.DrawerUiModel.MenuItem) -> Unit {
    override fun invoke(it: DrawerViewModel.DrawerUiModel.MenuItem) {
    }
}
