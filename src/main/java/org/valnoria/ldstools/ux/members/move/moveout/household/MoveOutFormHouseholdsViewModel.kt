/*
 * Lists the individuals in the current move-out unit, filtered by a debounced search text and
 * grouped under first-letter headers, and starts a move-out record when one is picked. Text typed
 * into the search field updates searchTextFlow, which drives the repository search and header
 * insertion into individualsFlow. Selecting an entry creates the record, waits for its id, then
 * navigates to individual selection.
 */
package org.valnoria.ldstools.ux.members.move.moveout.household

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.members.move.moveout.individual.MoveOutFormIndividualSelectionRoute
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MoveOutFormHouseholdsViewModel @Inject constructor(
    private val moveOutRecordRepository: MoveOutRecordRepository,
    recordMemberInfoUnitSelectionUseCase: RecordMemberInfoUnitSelectionUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts empty, so the first search runs with an empty name.
     */
    private val searchTextFlow = MutableStateFlow("")

    /**
     * flatMapLatest drops the previous search when the text changes, and mapLatest drops
     * unfinished header building. A null result from the repository becomes an empty list.
     */
    private val individualsFlow: StateFlow<List<UiModel>> = searchTextFlow
        .debounceSearchText()
        .flatMapLatest { name -> moveOutRecordRepository.searchIndividualsForCurrentMoveOutUnitFlow(name) }
        .mapLatest { list ->
            // Insert a header wherever the first letter of the display name changes
            list?.map(UiModel::Individual)?.insertSeparators { before, after ->
                when {
                    after == null -> null
                    // For example, with Adam, Alice and Bob, this gives Header A, Adam, Alice,
                    // Header B, Bob. A header is never added after the last item.
                    before == null || before.headerText != after.headerText -> UiModel.Header(after.headerText)
                    else -> null
                }
            } ?: emptyList()
        }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * The UI gets the search text read-only and changes it only through onSearchTextChanged.
     */
    val uiState = MoveOurFormHouseholdUiState(
        searchTextFlow = searchTextFlow.asStateFlow(),
        dataFlow = individualsFlow,
        onSearchTextChanged = { searchTextFlow.value = it },
        onHouseholdSelected = ::onIndividualSelected,
    )

    val unitSelectionUiState: UnitSelectionUiState = recordMemberInfoUnitSelectionUseCase(viewModelScope, featureType = FeatureType.RECORD_MOVE)

    private fun onIndividualSelected(uiModel: UiModel.Individual) {
        with(uiModel.value) {
            // Record creation starts before the coroutine is launched.
            val processRecordAsync = moveOutRecordRepository.createMoveOutRecordAsync(unitNumber = unitNumber, householdUuid = householdUuid)
            viewModelScope.launch {
                processRecordAsync.await()
                val processUuid = processRecordAsync.await()
                // popBackStack = true drops this screen from the back stack while navigating.
                navigate(MoveOutFormIndividualSelectionRoute.createRoute(id = processUuid, householdUuid = householdUuid), popBackStack = true)
            }
        }
    }

    sealed class UiModel(val headerText: String) {
        class Header(val value: String) : UiModel(value)
        /**
         * The header is the display name's first character, title-cased in the default locale, so
         * "alice" gives "A". first() needs a non-empty name.
         */
        class Individual(val value: DisplayIndividualPhoto) : UiModel(value.displayName.first().titlecase(Locale.getDefault()))
    }
}
