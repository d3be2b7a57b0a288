/*
 * Supplies four sample states to the screen preview. Together they cover the Get started button
 * shown and hidden, a missing open date and a missing close date. The values are fixed display
 * strings rather than output of the date formatter.
 */
package org.valnoria.ldstools.ux.tithing.declaration.info

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

// For Preview Parameters
internal class TithingDeclarationInfoScreenPreviewProvider
    : PreviewParameterProvider<TithingDeclarationInfoUiState>
{
    // Every onDismiss is an empty lambda because a preview has no repository or flag to update.
    override val values = sequenceOf(
        TithingDeclarationInfoUiState(
            openDate = "Sunday, January 1, 2024",
            closeDate = "Monday, February 29, 2024",
            showGetStarted = false,
            onDismiss = {},
        ),
        TithingDeclarationInfoUiState(
            openDate = "Sunday, January 1, 2024",
            closeDate = "Monday, February 29, 2024",
            showGetStarted = true,
            onDismiss = {},
        ),
        TithingDeclarationInfoUiState(
            openDate = null,
            closeDate = "Monday, February 29, 2024",
            showGetStarted = false,
            onDismiss = {},
        ),
        TithingDeclarationInfoUiState(
            openDate = "Sunday, January 1, 2024",
            closeDate = null,
            showGetStarted = true,
            onDismiss = {},
        )
    )
}
