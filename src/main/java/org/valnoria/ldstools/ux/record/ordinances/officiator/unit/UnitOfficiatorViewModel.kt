/*
 * Backs a screen for picking who officiated a record ordinance from the unit's members. Typed
 * search text is debounced, and each new value starts a fresh repository query that replaces any
 * query still running. Results become officiant rows, with a letter header before each new first
 * letter, and are held as a StateFlow that is null until the first result arrives. Picking a row
 * that has an mrn sends a Result with that mrn and the unit number. The ordinance read from saved
 * state picks the query and supplies the permissions for unit selection.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import java.util.Locale

@HiltViewModel
class UnitOfficiatorViewModel @Inject constructor(
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    recordMemberInfoUnitSelectionUseCase: RecordMemberInfoUnitSelectionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val ordinance by savedStateHandle.requireSavedState<RecordOrdinanceType>()

    /**
     * Null until an officiant with an mrn is picked.
     */
    private val _setResultAndPopFlow = MutableEventStateFlow<Result?>(null)
    val setResultAndPopFlow: EventStateFlow<Result?> = _setResultAndPopFlow

    private val searchTextFlow = MutableStateFlow("")

    /**
     * A null repository result becomes an empty list, so a null state means nothing has loaded yet
     * rather than no matches.
     */
    private val officiantsFlow: StateFlow<List<UnitOfficiantUiModel>?> = searchTextFlow
        .debounceSearchText()
        .flatMapLatest { searchText ->
            recordMemberInfoRepository.getOfficiantsForOrdinanceAndUnitFlow(ordinance, searchText)
        }
        .mapLatest { candidates ->
            candidates?.candidates?.map { officiant ->
                UnitOfficiantUiModel.Officiant(officiant, candidates.isStake, candidates.photoEnabled)
            } ?: emptyList()
        }
        .mapLatest { individuals ->
            // Insert a letter header wherever the first letter of the display name changes
            individuals.insertSeparators { individual1, individual2 ->
                val letter1 = individual1?.individual?.displayName?.firstOrNull()?.uppercase(Locale.getDefault())
                // Example: Adams, Allen, Baker gives a header "A" before Adams, none between Adams
                // and Allen, and "B" before Baker.
                val letter2 = individual2?.individual?.displayName?.firstOrNull()?.uppercase(Locale.getDefault())
                // With no letter for the next row, no header is added.
                letter2?.let {
                    if (letter1 == null) {
                        // With no previous letter, a header is always added; the uuid suffix keeps
                        // header keys unique per row.
                        UnitOfficiantUiModel.Header("${individual2!!.individual!!.uuid}_HEADER", letter2)
                    } else if (letter1 != letter2) {
                        UnitOfficiantUiModel.Header("${individual2!!.individual!!.uuid}_HEADER", letter2)
                    } else {
                        null
                    }
                }
            }
        }
        .stateInDefault(viewModelScope, null)

    val uiState = UnitOfficiantUiState(
        searchTextFlow = searchTextFlow,
        dataFlow = officiantsFlow,
        onSearchTextChange = ::onSearchTextChanged,
        onOfficiantClick = ::onOfficiantClick,
    )

    /**
     * Built once from the ordinance's permissions when the view model is created.
     */
    val unitSelectionUiState: UnitSelectionUiState = recordMemberInfoUnitSelectionUseCase(viewModelScope, ordinance.permissions)

    private fun onSearchTextChanged(searchText: String) {
        searchTextFlow.value = searchText
    }

    private fun onOfficiantClick(officiant: UnitOfficiantUiModel.Officiant) {
        val individual = officiant.individual
        // Rows without an mrn are ignored and send no result.
        individual.mrn?.let {
            _setResultAndPopFlow.send(Result(mrn = it, unitNumber = individual.unitNumber))
        }
    }

    data class Result(val mrn: String, val unitNumber: Long)
}
