/*
 * Backs the household picker of a move-in form. The user types a search, matching individuals are
 * listed under first-letter headers, and picking one sets the move request's target household to
 * that person's household. Search text drives the list through a flow. Selecting an individual and
 * discarding the request each wait for a repository call before popping the back stack.
 */
package org.valnoria.ldstools.ux.members.move.movein.join

import androidx.lifecycle.SavedStateHandle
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
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.destination.MoveInFormDestinationRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveInFormSelectHouseholdViewModel @Inject constructor(
    moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {
    /**
     * Reads the id argument declared by MoveInFormSelectHouseholdRoute; every repository call here
     * passes it as the move request id.
     */
    private val id: String by savedStateHandle.requireSavedState(MoveInFormSelectHouseholdRoute.Arg.ID)

    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow: StateFlow<String> = _searchTextFlow.asStateFlow()
    /**
     * flatMapLatest drops the previous search each time the text changes. A null result becomes an
     * empty list. Otherwise a header goes before the first item and before each item whose header
     * text differs from the one above it. For example, Alice, Bob and bert become A, Alice, B,
     * Bob, bert. The list starts empty.
     */
    val individualsFlow: StateFlow<List<UiModel>> = _searchTextFlow.flatMapLatest { searchText ->
        moveInRecordRepository.searchIndividualsForMoveInRecordFlow(id, searchText)
    }.mapLatest { photos ->
        photos?.map { UiModel.Individual(it) }
            // Insert a header wherever the header text changes
            ?.insertSeparators { before, after ->
                if (after == null) null
                else if (before == null) UiModel.Header(after.headerText)
                else if (before.headerText != after.headerText) UiModel.Header(after.headerText)
                else null
            } ?: emptyList()
    }.stateInDefault(viewModelScope, listOf())

    fun onSearchTextChanged(value: String) {
        _searchTextFlow.value = value
    }

    fun onIndividualSelected(individual: UiModel.Individual) {
        val individualValue = individual.value
        // The update starts here, outside the coroutine. The coroutine only waits for it, so the
        // screen does not leave until the household is stored.
        val setTargetHouseholdDeferred = moveInRecordRepository.setTargetHouseholdAsync(
            moveRequestId = id,
            householdUuid = individualValue.householdUuid,
        )
        viewModelScope.launch {
            setTargetHouseholdDeferred.await()

            // Pop back to the destination form
            popBackStack(MoveInFormDestinationRoute.routeDefinition.value)
        }
    }

    fun onDiscardConfirmed() {
        val discardRequestDeferred = moveInRecordRepository.discardMoveInRequestAsync(id)
        // Waits for the discard to finish, then pops back to the move member screen, leaving the
        // whole form.
        viewModelScope.launch {
            discardRequestDeferred.await()

            // Navigate out of the form
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    sealed class UiModel(val headerText: String) {
        /**
         * The header is the first character of the display name, title-cased in the default
         * locale, so names starting with "b" and "B" share one header.
         */
        class Individual(val value: DisplayIndividualPhoto) :
            UiModel(value.displayName.first().titlecase(Locale.getDefault()))

        class Header(val value: String) :
            UiModel(value)
    }
}
