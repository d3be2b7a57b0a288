/*
 * Builds a full-size rendering of the custom list edit screen from given UI and drawer states. It
 * passes an empty lambda and CustomListEditPreviewNoOp as the two callbacks, so interactions have
 * no effect.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.drawer.DrawerUiState

class CustomListEditPreviewContent(
    private val customListEditUiState: CustomListEditUiState,
    private val drawerUiState: DrawerUiState
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxSize()
        CustomListEditScreen(
            customListEditUiState,
            drawerUiState,
            { },
            modifier,
            CustomListEditPreviewNoOp,
        )
    }
}
