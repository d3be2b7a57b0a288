/*
 * Draws a drawer menu item's icon as a composable BoxScope lambda, using the dev-mode vector when
 * DevConfig.devMode is set and the normal vector otherwise.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.common.config.DevConfig

class DrawerEntryItemIcon(
    private val menuItem: DrawerViewModel.DrawerUiModel.MenuItem,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The size is fixed at 24dp and centred in the box; contentDescription is null, so screen
        // readers treat the icon as decoration.
        Icon(
            imageVector = if (DevConfig.devMode) menuItem.entry.devVector else menuItem.entry.vector,
            contentDescription = null,
            modifier = scope.align(Modifier.size(24.dp), Alignment.Center),
        )
    }
}
