/*
 * Navigation icon slot for the landscape layout that draws NavUpIcon and routes its click to the
 * barcode state's up handler.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUiState

private class DigitalRecommendScreenLandscapeNavIcon(
    private val uiState: DigitalRecommendUiState.Barcode,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No remember is used, so every recomposition builds a fresh click handler around the same
        // state.
        NavUpIcon(DigitalRecommendScreenLandscapeUpClick(uiState))
    }
}
