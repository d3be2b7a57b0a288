/*
 * Runs a list, detail and extra pane flow for recording or submitting an ordinance for one chosen
 * member. The saved ordinance type sets the screen title and feeds the candidate list. Picking a
 * candidate sets detailState, which is mapped to a detail UI model. A record detail can set
 * extraState to open an officiator picker, and the pick is written back into the current detail.
 * All pane movement goes through one event flow, and mapLatest cancels an unfinished build
 * whenever a newer navigation value arrives.
 */
package org.valnoria.ldstools.ux.record.ordinances.submit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.ktor.http.requireSavedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.core.ui.adaptive.PaneNavEvent
import org.valnoria.ldstools.core.ui.adaptive.PaneNavUiState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.ux.record.ordinances.DetailNavigation
import org.valnoria.ldstools.ux.record.ordinances.DetailUiModel
import org.valnoria.ldstools.ux.record.ordinances.ExtraNavigation
import org.valnoria.ldstools.ux.record.ordinances.ExtraUiModel
import org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListUiModel
import org.valnoria.ldstools.ux.record.ordinances.candidate.GetCandidateListUiStateUseCase
import org.valnoria.ldstools.ux.record.ordinances.officiator.household.GetHouseholdOfficiatorUiStateUseCase
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.GetUnitOfficiantUiStateUseCase
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.OfficiantMrnAndUnitNumber
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationUseCase
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationUseCase

class SubmitOrdinationViewModel(
    getCandidateListUiStateUseCase: GetCandidateListUiStateUseCase,
    recordOrdinationUseCase: RecordOrdinationUseCase,
    submitMelchizedekRecommendationUseCase: SubmitMelchizedekRecommendationUseCase,
    getHouseholdOfficiatorUiStateUseCase: GetHouseholdOfficiatorUiStateUseCase,
    getUnitOfficiantUiStateUseCase: GetUnitOfficiantUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read from the saved state under the key "type", it decides the title and which candidates
     * the list use case loads.
     */
    private val type: RecordOrdinanceType by requireSavedState(savedStateHandle, "type")
    /**
     * The when covers all four RecordOrdinanceType values, so any new value must get a title
     * string here.
     */
    val title = when (type) {
        RecordOrdinanceType.BAPTISM_CONFIRMATION -> R.string.record_baptism_confirmation
        RecordOrdinanceType.RECORD_AARONIC -> R.string.record_aaronic_priesthood_ordination
        RecordOrdinanceType.RECORD_MELCHIZEDEK -> R.string.record_melchizedek_priesthood_ordination
        RecordOrdinanceType.SUBMIT_MELCHIZEDEK -> R.string.submit_melchizedek_priesthood_ordination
    }

    /**
     * Null means no detail is open; only selectCandidate and the back callbacks below write it.
     */
    internal val detailState = MutableStateFlow<DetailNavigation?>(null)
    /**
     * Null means no extra pane; only the record detail's selectExtra callback sets it.
     */
    internal val extraState = MutableStateFlow<ExtraNavigation?>(null)
    /**
     * Events sent here are read by paneNavUiState, whose own back action also sends NavigateBack
     * into this flow.
     */
    internal val paneNavEventFlow = MutableEventsStateFlow<PaneNavEvent>()
    val paneNavUiState = PaneNavUiState(paneNavEventFlow) { paneNavEventFlow.send(PaneNavEvent.NavigateBack) }

    /**
     * selectCandidate is passed as the list's selection callback, so every tap in the list goes
     * through it into detailState.
     */
    val listUiState = getCandidateListUiStateUseCase(
        scope = viewModelScope,
        type = type,
        selectCandidate = ::selectCandidate,
    )

    /**
     * Each new DetailNavigation value builds fresh use-case state in viewModelScope. In both back
     * callbacks the detail is cleared and the list selection removed before NavigateToList is
     * sent, so the list never shows a stale highlight. The record path passes the list's
     * showSubmittedSnackbar as isSubmitted, and the Melchizedek path calls it with
     * SUBMIT_MELCHIZEDEK on success, so both report completion on the list.
     */
    val detailUiStateFlow: StateFlow<DetailUiModel?> = detailState
        .mapLatest { state ->
            when (state) {
                is DetailNavigation.RecordOrdinances -> recordOrdinationUseCase(
                    scope = viewModelScope,
                    individualUuid = state.individualUuid,
                    type = state.type,
                    unitNumber = state.unitNumber,
                    ordinance = state.ordinance,
                    recordSource = RecordSource.REPORTS,
                    selectExtra = { extra, _ ->
                        paneNavEventFlow.send(PaneNavEvent.NavigateToExtra)
                        extraState.value = extra
                    },
                    back = {
                        detailState.value = null
                        listUiState.clearSelection()
                        paneNavEventFlow.send(PaneNavEvent.NavigateToList())
                    },
                    isSubmitted = listUiState.showSubmittedSnackbar,
                ).let(DetailUiModel::RecordOrdinances)
                is DetailNavigation.SubmitMelchizedekRecommendation -> submitMelchizedekRecommendationUseCase(
                    scope = viewModelScope,
                    individualUuid = state.individualUuid,
                    type = state.type,
                    recordSource = RecordSource.REPORTS,
                    unitNumber = state.unitNumber,
                    back = {
                        detailState.value = null
                        listUiState.clearSelection()
                        paneNavEventFlow.send(PaneNavEvent.NavigateToList())
                    },
                    submitSuccessful = {
                        listUiState.showSubmittedSnackbar(RecordOrdinanceType.SUBMIT_MELCHIZEDEK)
                    },
                ).let(DetailUiModel::SubmitMelchizedekRecommendation)
                // A null navigation yields a null model, which empties the detail pane.
                null -> null
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Built the same way as the detail flow, but its callbacks read detailUiStateFlow.value at
     * selection time rather than when the extra was opened.
     */
    val extraUiStateFlow: StateFlow<ExtraUiModel?> = extraState
        .mapLatest { dialog ->
            when (dialog) {
                is ExtraNavigation.HouseholdOfficiator -> getHouseholdOfficiatorUiStateUseCase(
                    scope = viewModelScope,
                    individualUuid = dialog.individualUuid,
                    unitNumber = dialog.unitNumber,
                    ordinance = dialog.ordinance,
                    selectHouseholdOfficiator = {
                        detailUiStateFlow.value.let { detailUiModel ->
                            if (detailUiModel is DetailUiModel.RecordOrdinances) {
                                // The officiator is applied only when the current detail is
                                // RecordOrdinances. In any other case the pick is dropped and the
                                // extra pane stays open.
                                detailUiModel.uiState.officiatorUiState.updateOfficiator(
                                    OfficiantMrnAndUnitNumber(mrn = it.mrn, unitNumber = it.unitNumber),
                                )
                                // Sent after the update, this closes the extra pane and shows the
                                // detail with the new officiator.
                                paneNavEventFlow.send(PaneNavEvent.NavigateBack)
                            }
                        }
                    },
                ).let(ExtraUiModel::HouseholdOfficiator)
                is ExtraNavigation.UnitOfficiator -> getUnitOfficiantUiStateUseCase(
                    scope = viewModelScope,
                    ordinance = dialog.ordinance,
                    selectUnitOfficiator = {
                        detailUiStateFlow.value.let { detailUiModel ->
                            if (detailUiModel is DetailUiModel.RecordOrdinances) {
                                // Same rule as the household picker: the mrn and unit number go to
                                // the record detail only, and nothing happens otherwise.
                                detailUiModel.uiState.officiatorUiState.updateOfficiator(
                                    OfficiantMrnAndUnitNumber(mrn = it.mrn, unitNumber = it.unitNumber),
                                )
                                paneNavEventFlow.send(PaneNavEvent.NavigateBack)
                            }
                        }
                    },
                ).let(ExtraUiModel::UnitOfficiator)
                // Clearing extraState drops the extra model.
                null -> null
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Navigation is sent before detailState changes, so the pane switches to detail while the new
     * model is still being built. The type argument comes from the list use case, not from the
     * saved type.
     */
    private fun selectCandidate(candidate: CandidateListUiModel.Candidate, type: RecordOrdinanceType) {
        paneNavEventFlow.send(PaneNavEvent.NavigateToDetail)
        // For example, a candidate chosen with RECORD_AARONIC becomes RecordOrdinances with
        // ordinance RECORD_AARONIC and that candidate's unitNumber and uuid. Both branches pass
        // OrdinanceType.UNKNOWN as type.
        detailState.value = when(type) {
            RecordOrdinanceType.BAPTISM_CONFIRMATION,
            RecordOrdinanceType.RECORD_AARONIC,
            RecordOrdinanceType.RECORD_MELCHIZEDEK -> DetailNavigation.RecordOrdinances(
                ordinance = type,
                type = OrdinanceType.UNKNOWN,
                unitNumber = candidate.individual.unitNumber,
                individualUuid = candidate.individual.uuid,
            )
            // Only SUBMIT_MELCHIZEDEK leads to the recommendation screen, which takes no ordinance
            // field.
            RecordOrdinanceType.SUBMIT_MELCHIZEDEK -> DetailNavigation.SubmitMelchizedekRecommendation(
                unitNumber = candidate.individual.unitNumber,
                individualUuid = candidate.individual.uuid,
                type = OrdinanceType.UNKNOWN,
            )
        }
    }

}
