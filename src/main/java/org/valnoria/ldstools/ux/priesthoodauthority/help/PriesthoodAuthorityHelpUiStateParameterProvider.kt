/*
 * Supplies one preview state whose correction callback does nothing, so previews can render
 * without a real handler.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PriesthoodAuthorityHelpUiStateParameterProvider : PreviewParameterProvider<PriesthoodAuthorityHelpUiState> {
    override val values: Sequence<PriesthoodAuthorityHelpUiState> = sequenceOf(
        PriesthoodAuthorityHelpUiState {}
    )
}
