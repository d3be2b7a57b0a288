/*
 * Shows the notification count of a drawer entry passed as the general DrawerUiModel type, as text
 * inside a row.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class GetDrawerEntryNotificationCountText(
    private val entry: DrawerViewModel.DrawerUiModel,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Precondition: the entry is a MenuItem, or else the cast throws.
        Text(
            text = (entry as DrawerViewModel.DrawerUiModel.MenuItem).notificationCount.toString(),
        )
    }

}
