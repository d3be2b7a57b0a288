/*
 * Holds a preview parameter provider for the detail UI state that currently yields no preview
 * states.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class RecommendActivationDetailUiStatePreviewProvider :
    PreviewParameterProvider<RecommendActionUiState> {
    /**
     * An empty sequence gives any preview bound to this provider nothing to render.
     */
    override val values = sequenceOf<RecommendActionUiState>()
}
