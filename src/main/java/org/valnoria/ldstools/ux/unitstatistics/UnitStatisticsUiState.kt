/*
 * Bundles the observable flows and click callbacks that a unit statistics list and its detail view
 * read from.
 */
package org.valnoria.ldstools.ux.unitstatistics

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.report.UnitStatisticType

interface UnitStatisticsUiState {
    /**
     * A null selected entry means no statistic is selected; clicks pass along the title of the
     * section they came from.
     */
    data class UnitStatisticsListUiState(
        val statisticsListFlow: StateFlow<List<UnitStatSection>>,
        val selectedEntryFlow: StateFlow<UnitStatisticType?>,
        val onEntryClicked: (type: UnitStatisticType, sectionTitle: String) -> Unit,
    )

    /**
     * Individuals arrive as a use-case state object, while the action individuals arrive as a
     * plain list of UI models.
     */
    data class UnitStatisticsDetailUiState(
        val individualsListFlow: StateFlow<UnitStatisticsDetailUseCase.IndividualState>,
        val actionIndividualsFlow: StateFlow<List<IndividualUiModel>>,
        val onIndividualClicked: (IndividualUiModel) -> Unit,
    )
}
