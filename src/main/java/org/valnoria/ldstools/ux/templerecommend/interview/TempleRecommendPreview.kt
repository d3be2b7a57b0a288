/*
 * Renders the recommend interview screen for a given UI state, with the drawer state, drawer
 * navigator and up action fixed to preview values.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.PreviewDrawerNavigator

@Composable
private fun TempleRecommendPreview(uiState: RecommendInterviewUiState) {
    Surface {
        // Up navigation is an empty lambda, so pressing it does nothing.
        RecommendInterviewScreen(
            uiState = uiState,
            drawerUiState = DrawerUiState.previewUiState,
            drawerNavigator = PreviewDrawerNavigator,
            navigateUp = {},
        )
    }
}
