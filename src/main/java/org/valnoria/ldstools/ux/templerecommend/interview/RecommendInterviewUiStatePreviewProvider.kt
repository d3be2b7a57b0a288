/*
 * Supplies RecommendInterviewUiState values to Compose previews through the values sequence, which
 * each annotated preview iterates.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class RecommendInterviewUiStatePreviewProvider :
    PreviewParameterProvider<RecommendInterviewUiState> {
    override val values: Sequence<RecommendInterviewUiState> = sequenceOf(

    )
}
