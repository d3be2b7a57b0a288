/*
 * Holds the missionary list screen's state and routes its user events. Three use cases build the
 * list, number-picker and unit-selection states in viewModelScope. The list and picker use cases
 * push events into one shared event flow that the screen observes. The screen hands events back to
 * handleEvent, which acts on them or opens the number picker by storing a pros area id and intent.
 */
package org.valnoria.ldstools.ux.missionary.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.missionary.MissionaryUnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MissionaryListViewModel @Inject constructor(
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
    missionaryUnitSelectionUseCase: MissionaryUnitSelectionUseCase,
    missionaryListUseCase: MissionaryListUseCase,
    missionaryNumberPickerUseCase: MissionaryNumberPickerUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read from the saved-state key "page" and used only as the starting page for the list use
     * case.
     */
    private val initialPage by savedStateHandle.requireSavedState<MissionaryPages>("page")

    private val _eventsFlow = MutableEventStateFlow<Event>()
    val eventsFlow: EventStateFlow<Event> = _eventsFlow

    /**
     * A non-null pair means the picker is open for that pros area and intent; null means it is
     * closed.
     */
    private val prosAreaIdFlow = MutableStateFlow<Pair<Long, Intent>?>(null)
    /**
     * Starts false and turns true whenever a pair is stored.
     */
    val showNumberPickerFlow: StateFlow<Boolean> = prosAreaIdFlow.mapLatest { it != null }
        .stateInDefault(viewModelScope, false)

    val missionaryUiState: MissionaryUiState = missionaryListUseCase(
        coroutineScope = viewModelScope,
        initialPage = initialPage,
        sendEvent = { _eventsFlow.send(it) },
    )

    /**
     * The picker reads the same flow that ShowNumberPicker writes, and closing the sheet clears
     * it. That hides the picker again.
     */
    val numberPickerUiState: MissionaryNumberPickerUiState = missionaryNumberPickerUseCase(
        coroutineScope = viewModelScope,
        prosAreaIdFlow = prosAreaIdFlow,
        sendEvent = { _eventsFlow.send(it) },
        closeBottomSheet = { prosAreaIdFlow.value = null },
    )

    val unitSelectionUiState: UnitSelectionUiState = missionaryUnitSelectionUseCase(viewModelScope)

    fun handleEvent(event: Event) {
        when (event) {
            is Event.Navigate -> navigate(event.route)
            is Event.CallPhone -> phoneUtil.dialPhone(event.context, event.number, event.source, false)
            is Event.MessagePhone -> phoneUtil.messageNumber(event.context, event.number, event.source)
            is Event.SendEmail -> emailUtil.sendEmail(event.context, event.emailAddresses, event.source)

            is Event.ShowNumberPicker -> prosAreaIdFlow.value = event.prosAreaId to event.intent
            is Event.ShowAddress -> externalIntents.showAddress(event.context, event.address)

            else -> Unit
        }

        // Runs after every event, including those that fall through to else.
        _eventsFlow.reset(event)
    }
}
