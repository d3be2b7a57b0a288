/*
 * Backs a searchable list of members who are candidates for one ordinance, the ordinance being
 * read from saved state under "ordinance". Text typed into the search box goes into searchTextFlow
 * and is debounced, and each new value replaces the previous repository query. The results are
 * wrapped as UI candidates, given letter headers and held as a state flow in viewModelScope. The
 * UI state bundles the search text, that list and two callbacks, and a click becomes a navigation
 * call whose route depends on the ordinance type.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationRoute
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class CandidateListViewModel @Inject constructor(
    internal val recordMemberInfoRepository: RecordMemberInfoRepository,
    recordMemberInfoUnitSelectionUseCase: RecordMemberInfoUnitSelectionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read once at construction; the query, the unit selection permissions and the click routing
     * all depend on this value.
     */
    internal val ordinance: RecordOrdinanceType = savedStateHandle.require("ordinance")

    private val searchTextFlow = MutableStateFlow("")

    /**
     * flatMapLatest drops the query for older text as soon as new text arrives, so a late result
     * for outdated text is not shown. A null repository result becomes an empty list, while the
     * flow holds null until the first list arrives.
     */
    private val candidatesFlow = searchTextFlow
        .debounceSearchText()
        .flatMapLatest { searchText ->
            recordMemberInfoRepository.getCandidatesForOrdinanceFlow(
                ordinance,
                searchText,
            )
        }
        .mapLatest { candidates ->
            candidates?.candidates?.map { individual ->
                CandidateListUiModel.Candidate(individual, candidates.isStake, candidates.photoEnabled)
            }.orEmpty()
        }
        .map { list ->
            // Insert a letter header wherever the first letter of the display name changes
            list.insertSeparators { before, after ->
                val beforeFirstChar = before?.individual?.displayName?.firstOrNull()?.uppercase(Locale.getDefault())
                // Both letters are uppercased with the default locale, so "adams" and "Allen" fall
                // under one header.
                val afterFirstChar = after?.individual?.displayName?.firstOrNull()?.uppercase(Locale.getDefault())
                // For Adams, Allen, Baker this yields header A before Adams and header B before
                // Baker, each keyed by the following candidate's uuid plus "-Header".
                when {
                    // A null here means the end of the list or a following candidate whose display
                    // name is null or empty, so no header is added.
                    afterFirstChar == null -> null
                    // Covers the start of the list, and also the candidate after a nameless one,
                    // which gets a header even if its letter repeats an earlier header.
                    beforeFirstChar == null -> CandidateListUiModel.Header("${after?.individual?.uuid}-Header", afterFirstChar)
                    beforeFirstChar != afterFirstChar -> CandidateListUiModel.Header("${after?.individual?.uuid}-Header", afterFirstChar)
                    else -> null
                }
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Search changes write straight into searchTextFlow, and the list only changes after the
     * debounce.
     */
    val uiState = CandidateListUiState(
        searchTextFlow = searchTextFlow.asStateFlow(),
        candidatesFlow = candidatesFlow,
        onSearchTextChange = { searchTextFlow.value = it },
        onCandidateClick = ::onCandidateClick,
    )

    /**
     * Built with the same viewModelScope and the ordinance's permissions.
     */
    val unitSelectionUiState: UnitSelectionUiState = recordMemberInfoUnitSelectionUseCase(viewModelScope, ordinance.permissions)

    /**
     * navigate comes from the ViewModelNavImpl delegate, and each route is built from the
     * candidate's unit number and uuid with source REPORTS and popBackStack set to true.
     */
    internal fun onCandidateClick(candidate: CandidateListUiModel.Candidate) {
        when (ordinance) {
            // Both priesthood record types share one ordination route, which, unlike the
            // recommendation route, also takes the ordinance itself.
            RecordOrdinanceType.RECORD_AARONIC,
            RecordOrdinanceType.RECORD_MELCHIZEDEK,
                -> {
                navigate(
                    route = RecordOrdinationRoute.createRoute(
                        ordinance = ordinance,
                        unitNumber = candidate.individual.unitNumber,
                        individualUuid = candidate.individual.uuid,
                        source = RecordSource.REPORTS,
                    ),
                    popBackStack = true,
                )
            }

            RecordOrdinanceType.SUBMIT_MELCHIZEDEK -> {
                navigate(
                    route = SubmitMelchizedekRecommendationRoute.createRoute(
                        unitNumber = candidate.individual.unitNumber,
                        individualUuid = candidate.individual.uuid,
                        source = RecordSource.REPORTS,
                    ),
                    popBackStack = true,
                )
            }

            // A click for this type starts no navigation, so the list stays as it is.
            RecordOrdinanceType.BAPTISM_CONFIRMATION -> {
                // Not supported
            }
        }
    }

    sealed class Event {
        class Navigate(val route: String, val pop: Boolean = false) : Event()
    }

}
