package org.valnoria.ldstools.ux.directory.profile.covenantpath

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathMissionaryUseCase
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.ldstools.ux.missionary.list.Intent
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUseCase
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

/**
 * Screen model for a covenant path profile. It combines the details, actions, missionary,
 * friend-sheet and number-picker use cases, all scoped to viewModelScope.
 */
class CovenantPathProfileViewModel @Inject constructor(
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
    progressRecordProfileDetailsUseCase: CovenantPathProfileDetailsUseCase,
    progressRecordProfileDetailsActionsUseCase: CovenantPathProfileDetailsActionsUseCase,
    progressRecordMissionaryUseCase: CovenantPathMissionaryUseCase,
    missionaryNumberPickerUseCase: MissionaryNumberPickerUseCase,
    profileFriendBottomSheetUseCase: ProfileFriendBottomSheetUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Reads the profile's uuid from navigation arguments; this must resolve before the use cases
     * below run, since their initializers read it during construction.
     */
    private val individualUuid: String by savedStateHandle.requireSavedState()

    private val _snackBarFlow = MutableStateFlow<String?>(null)
    val snackBarFlow = _snackBarFlow.asStateFlow()

    /**
     * Non-null while a friend's details sheet is shown. It is set by onShowDetails and cleared by
     * the sheet's onDismiss.
     */
    private val _selectedFriendIdFlow = MutableStateFlow<String?>(null)

    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    private val _missionaryEventsFlow = MutableEventStateFlow<Event>()
    val missionaryEventsFlow: EventStateFlow<Event> = _missionaryEventsFlow

    /**
     * Holds the pending number-picker request as an area id paired with its intent; null means no
     * picker is open. The picker use case reads this flow, and its dismiss callback clears it.
     */
    private val prosAreaIdFlow = MutableStateFlow<Pair<Long, Intent>?>(null)
    /**
     * Derived from prosAreaIdFlow: true only while a request is pending, and false before any
     * collector starts.
     */
    val showNumberPickerFlow =
        prosAreaIdFlow.mapLatest { it != null }.stateInDefault(viewModelScope, false)

    val uiState = progressRecordProfileDetailsUseCase(
        coroutineScope = viewModelScope,
        individualUuid = individualUuid,
        sendContactEvent = { _eventsFlow.send(it) },
    )

    val uiStateActions = progressRecordProfileDetailsActionsUseCase(
        coroutineScope = viewModelScope,
        individualUuid = individualUuid,
        showSnackBar = { message -> _snackBarFlow.value = message },
        navigate = { navigate(it) },
        navigateIntent = { navigate(it) },
        sendSelectedFriendId = { _selectedFriendIdFlow.value = it },
    )

    val missionaryUiState = progressRecordMissionaryUseCase(
        coroutineScope = viewModelScope,
        sendEvent = { _missionaryEventsFlow.send(it) },
    )

    val friendBottomSheetUiState = profileFriendBottomSheetUseCase(
        scope = viewModelScope,
        friendIndividualUuidFlow = _selectedFriendIdFlow.asStateFlow(),
        selectedIndividualUuid = individualUuid,
        onNavigate = { navigate(it) },
        onDismiss = { _selectedFriendIdFlow.value = null },
    )

    /**
     * Submitted picker results go back through the missionary event flow, so they reach
     * handleMissionaryEvent like any other missionary event.
     */
    val numberPickerUiState = missionaryNumberPickerUseCase(
        coroutineScope = viewModelScope,
        prosAreaIdFlow = prosAreaIdFlow,
        sendEvent = { _missionaryEventsFlow.send(it) },
        closeBottomSheet = { prosAreaIdFlow.value = null },
    )


    fun handleMissionaryEvent(event: Event) {
        when (event) {
            is Event.CallPhone -> phoneUtil.dialPhone(context = event.context, phone = event.number, phoneSource = event.source, directDial = false)
            is Event.MessagePhone -> phoneUtil.messageNumber(context = event.context, phone = event.number, phoneSource = event.source)
            is Event.Navigate -> navigate(event.route)
            is Event.SendEmail -> emailUtil.sendEmail(context = event.context, emailList = event.emailAddresses, emailSourceValue = event.source)
            is Event.ShowAddress -> externalIntents.showAddress(context = event.context, address = event.address)
            is Event.ShowNumberPicker -> {
                // Opening the picker means setting this value; showNumberPickerFlow then becomes
                // true.
                prosAreaIdFlow.value = event.prosAreaId to event.intent
            }
        }
        // Marks the event as handled after it is dispatched, so the same one-shot event is not
        // acted on again when the flow is collected anew, such as after a configuration change.
        _missionaryEventsFlow.reset(event)
    }

    fun dismissSnackbar() {
        _snackBarFlow.value = null
    }
}
