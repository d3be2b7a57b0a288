/*
 * Supplies one sample SubmitMelchizedekRecommendationUiState for Compose previews. It fills every
 * flow with a fixed starting value and every callback with a lambda that does nothing or returns
 * an empty string, so the preview renders without live data.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.record.ordinances.ordination.OfficeData

class SubmitMelchizedekRecommendationUiStateParameterProvider :
    PreviewParameterProvider<SubmitMelchizedekRecommendationUiState> {

    /**
     * The sequence holds exactly one state, so any preview that uses this provider renders a
     * single variant; adding states to the sequence adds variants.
     */
    override val values = sequenceOf(
        SubmitMelchizedekRecommendationUiState(
            MutableStateFlow(null),
            MutableStateFlow(null),
            MutableStateFlow(emptyList()),
            MutableStateFlow(
                OfficeData(null, false),
            ),
            MutableStateFlow(false),
            MutableStateFlow(true),
            MutableStateFlow(true),
            MutableStateFlow(null),
            MutableStateFlow(emptyList()),
            MutableStateFlow(null),
            { "" },
            { },
            { },
            { },
            { _ -> },
            { _, _ -> "" },
            { },
            { },
            { _ -> },
        ),
    )
}
