/*
 * Holds a fixed SearchProxyUiState and, when invoked during composition, renders SearchProxyScreen
 * with that state and the sizeForLarge modifier.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeForLarge

class PreviewSearchProxyScreenLambda(private val uiState: SearchProxyUiState) {

    @Composable
    operator fun invoke() {
        SearchProxyScreen(
            uiState = uiState,
            modifier = Modifier.sizeForLarge()
        )
    }
}
