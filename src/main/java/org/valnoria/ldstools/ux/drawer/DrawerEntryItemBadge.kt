/*
 * Renders the alert badge for one drawer menu item as an object usable wherever a composable
 * BoxScope lambda is expected.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import org.valnoria.ldstools.ui.theme.AppTheme

class DrawerEntryItemBadge(
    private val menuItem: DrawerViewModel.DrawerUiModel.MenuItem,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: BoxScope,
    ) {
        // When showBadge is false nothing is emitted, so the badge slot stays empty.
        if (menuItem.showBadge) {
            Badge(
                containerColor = AppTheme.colors.alert,
                contentColor = AppTheme.colors.onAlert,
            )
        }
    }
}
