/*
 * Supplies Compose previews with one sample state: an open date of January 1 and a close date of
 * January 31, get-started shown, and a dismiss callback that does nothing.
 */
package org.valnoria.ldstools.ux.tithing.declaration.info

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDate

class TithingDeclarationInfoUiStatePreviewProvider : PreviewParameterProvider<TithingDeclarationInfoUiState> {
    /**
     * The year comes from LocalDate.now() each time the provider is created, so the preview text
     * follows the current year.
     */
    override val values: Sequence<TithingDeclarationInfoUiState> =
            sequence {
                yield(
                    TithingDeclarationInfoUiState(
                        openDate = "January 1, ${LocalDate.now().year}",
                        closeDate = "January 31, ${LocalDate.now().year}",
                        showGetStarted = true,
                        onDismiss = {},
                    )
                )
            }
}
