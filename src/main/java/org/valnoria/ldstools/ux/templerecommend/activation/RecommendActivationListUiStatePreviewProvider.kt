/*
 * Holds a preview parameter provider for the list UI state that currently supplies no sample
 * states.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendActivationListUiState.RecommendActivationListUiState

internal class RecommendActivationListUiStatePreviewProvider :
    PreviewParameterProvider<RecommendActivationListUiState> {
    /**
     * Because the sequence is empty, previews that use this provider show no list states.
     */
    override val values = sequenceOf<RecommendActivationListUiState>()
}
