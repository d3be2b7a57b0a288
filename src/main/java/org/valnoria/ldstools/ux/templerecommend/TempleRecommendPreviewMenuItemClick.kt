/*
 * Singleton callback taking a drawer menu item that discards the item and has no effect when
 * invoked.
 */
package org.valnoria.ldstools.ux.templerecommend

import org.valnoria.ldstools.ux.drawer.DrawerViewModel

internal object TempleRecommendPreviewMenuItemClick : Function1<DrawerViewModel.DrawerUiModel.MenuItem, Unit> {
    override fun invoke(
        menuItem: DrawerViewModel.DrawerUiModel.MenuItem,
    ) {
    }
}
