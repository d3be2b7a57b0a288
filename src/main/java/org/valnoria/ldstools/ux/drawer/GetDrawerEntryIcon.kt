/*
 * Draws the icon of a drawer entry passed as the general DrawerUiModel type, picking the dev-mode
 * or normal vector from DevConfig.devMode, fixed at 24dp and centred in the box.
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

class GetDrawerEntryIcon(
    private val entry: DrawerViewModel.DrawerUiModel,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Both branches cast the entry to MenuItem, so callers must pass only menu items.
        Icon(
            imageVector = if (DevConfig.devMode) (entry as DrawerViewModel.DrawerUiModel.MenuItem).entry.devVector else (entry as DrawerViewModel.DrawerUiModel.MenuItem).entry.vector,
            contentDescription = null,
            modifier = scope.align(Modifier.size(24.dp), Alignment.Center),
        )
    }
}
