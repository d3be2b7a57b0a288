/*
 * Renders the alert badge for a drawer entry passed as the general DrawerUiModel type, showing it
 * only when the entry's showBadge flag is set.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.theme.AppTheme

class GetDrawerEntryBadge(
    private val entry: DrawerViewModel.DrawerUiModel,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: BoxScope,
    ) {
        // Precondition: the entry must be a MenuItem, because any other subtype makes this cast
        // throw ClassCastException.
        if ((entry as DrawerViewModel.DrawerUiModel.MenuItem).showBadge) {
            Badge(
                containerColor = AppTheme.colors.alert,
                contentColor = AppTheme.colors.onAlert,
            )
        }
    }
}
