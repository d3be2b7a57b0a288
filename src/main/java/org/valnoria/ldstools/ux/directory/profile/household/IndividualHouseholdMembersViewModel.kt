/*
 * Hilt view model for the household screen. It reads an individual uuid and unit number from saved
 * state and builds the household UI state from them once, during construction. Navigation requests
 * from the use case go to the delegated ViewModelNav. Contact-page requests are queued on an event
 * flow for the screen to handle and remove.
 */
package org.valnoria.ldstools.ux.directory.profile.household

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class IndividualHouseholdMembersViewModel @Inject constructor(
    getIndividualHouseholdUiStateUseCase: GetIndividualHouseholdUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * These saved-state arguments are declared above init, so they are already set up when init
     * uses them.
     */
    val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    /**
     * Events wait in this queue until the screen's HandleEvent removes them.
     */
    private val _eventFlow = MutableEventsStateFlow<Event>()
    val eventFlow: EventsStateFlow<Event> = _eventFlow

    interface Event {
        object ShowContactPage: Event
    }

    val uiState: IndividualHouseholdUiState

    /**
     * uiState is built once and tied to viewModelScope; navigator requests other than
     * PopAndNavigate and Navigate are ignored.
     */
    init {
        uiState = getIndividualHouseholdUiStateUseCase(
            coroutineScope = viewModelScope,
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            navigate = {
                when (it) {
                    is ViewModelNavigator.PopAndNavigate -> navigate(it.route, popAndNavigate = true, options = it.navOptions)
                    is ViewModelNavigator.Navigate -> navigate(it.route, popAndNavigate = false, options = it.navOptions)
                    else -> Unit
                }
            },
            showContactPage = { _eventFlow.send(Event.ShowContactPage) },
        )
    }
}
