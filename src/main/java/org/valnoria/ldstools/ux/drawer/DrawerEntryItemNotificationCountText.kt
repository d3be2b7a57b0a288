/*
 * Shows a drawer menu item's notification count as text in a row; the value goes through toString
 * unfiltered, so no value is hidden or capped.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DrawerEntryItemNotificationCountText(
    private val menuItem: DrawerViewModel.DrawerUiModel.MenuItem,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = menuItem.notificationCount.toString(),
        )
    }

}
