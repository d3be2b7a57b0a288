/*
 * Renders a light and a dark preview of the tithing declaration list screen for each state from
 * the preview provider. The screen is wrapped in the app theme and a Surface so its colors
 * resolve.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

@PreviewLightDark
@Composable
private fun TithingDeclarationListScreenPreview(
    @PreviewParameter(TithingDeclarationListUiStatePreviewProvider::class)
    uiState: TithingDeclarationListUiState
) {
    AppTheme {
        Surface {
            TithingDeclarationListScreen(
                uiState = uiState
            )
        }
    }
}
