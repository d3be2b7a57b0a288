/*
 * App bar action slot for the landscape layout, built around one barcode UI state and showing its
 * current menu items.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUiState

private class DigitalRecommendScreenLandscapeAppBarMenu(
    private val uiState: DigitalRecommendUiState.Barcode,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // The flow is collected only while the lifecycle is at least started, and each new
        // emission recomposes the menu; the RowScope receiver is unused.
        AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value)
    }
}
