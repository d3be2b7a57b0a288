/*
 * Renders the full custom list screen from the supplied UI states for a preview, filling the
 * available space with every callback left as a no-op.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.drawer.DrawerUiState

internal class CustomListPreviewContent(
    private val customListViewUiState: CustomListViewUiState,
    private val drawerUiState: DrawerUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomListViewScreen(
            uiState = customListViewUiState,
            drawerUiState = drawerUiState,
            { },
            modifier = Modifier.fillMaxSize(),
            navigateUp = CustomListPreviewNoop,
        )
    }
}
