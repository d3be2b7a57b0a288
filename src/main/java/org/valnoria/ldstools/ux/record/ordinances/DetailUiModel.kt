/*
 * Wraps each detail screen's UI state so callers can read its top-bar actions through one shared
 * property, whatever screen is shown.
 */
package org.valnoria.ldstools.ux.record.ordinances

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationUiState
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationUiState

/**
 * Each subclass passes its state's menuItemsFlow.
 */
sealed class DetailUiModel(val topBarActionsFlow: StateFlow<*>) {

    data class RecordOrdinances(val uiState: RecordOrdinationUiState) : DetailUiModel(uiState.menuItemsFlow)

    data class SubmitMelchizedekRecommendation(val uiState: SubmitMelchizedekRecommendationUiState) : DetailUiModel(uiState.menuItemsFlow)

}
