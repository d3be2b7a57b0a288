/*
 * Backs the covenant path detail screen by handing this ViewModel's scope, the saved-state
 * arguments and private flows to several use cases and exposing the state they return. The use
 * cases report back through callbacks that write into those flows: snack bar text, the selected
 * friend id, contact events, missionary events and the number picker target. The UI reads the
 * public flows and calls the handler and dismiss methods, which either act on an event or set a
 * flow back to its idle value. Properties are initialized in declaration order, so each flow must
 * be declared above the use case call that receives it.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUiState
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUseCase
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.ldstools.ux.missionary.list.Intent
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUiState
import org.valnoria.ldstools.ux.missionary.list.MissionaryNumberPickerUseCase
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class CovenantPathDetailsViewModel @Inject constructor(
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
    covenantPathDetailsUseCase: CovenantPathDetailsUseCase,
    covenantPathDetailsActionsUseCase: CovenantPathDetailsActionsUseCase,
    covenantPathMissionaryUseCase: CovenantPathMissionaryUseCase,
    missionaryNumberPickerUseCase: MissionaryNumberPickerUseCase,
    friendBottomSheetUseCase: FriendBottomSheetUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val recordId: String by savedStateHandle.requireSavedState()
    /**
     * Falls back to false when the saved state has no value for it.
     */
    private val isUser: Boolean by savedStateHandle.savedState(false)
    val type: CovenantPathType by savedStateHandle.requireSavedState()

    /**
     * Null means no snack bar is showing. The actions use case sets the text, and dismissSnackbar
     * clears it.
     */
    private val _snackBarFlow = MutableStateFlow<String?>(null)
    val snackBarFlow = _snackBarFlow.asStateFlow()

    /**
     * Written by the actions use case when a friend is picked and read by the friend bottom sheet
     * use case. The sheet sets it back to null through resetFriendId.
     */
    private val _selectedFriendIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    private val _missionaryEventsFlow = MutableEventStateFlow<Event>(null)
    val missionaryEventsFlow: EventStateFlow<Event> = _missionaryEventsFlow

    private val _showNotificationBottomSheetFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showNotificationBottomSheetFlow = _showNotificationBottomSheetFlow.asStateFlow()

    /**
     * A non-null pair holds the area id and intent for an open number picker. For example,
     * Pair(42L, intent) makes showNumberPickerFlow emit true, and null makes it emit false.
     */
    private val prosAreaIdFlow: MutableStateFlow<Pair<Long, Intent>?> = MutableStateFlow(null)
    val showNumberPickerFlow = prosAreaIdFlow
        .mapLatest { it != null }
        .stateInDefault(viewModelScope, false)

    /**
     * The flows captured by these lambdas are already initialized here because they are declared
     * above. A flow passed by value, such as the friend id or prosAreaIdFlow below, would be null
     * if it were declared after its use case call.
     */
    val uiState = covenantPathDetailsUseCase(
        coroutineScope = viewModelScope,
        recordId = recordId,
        type = type,
        isUser = isUser,
        sendContactEvent = { _eventsFlow.send(it) },
    )

    val uiStateActions = covenantPathDetailsActionsUseCase(
        coroutineScope = viewModelScope,
        recordId = recordId,
        type = type,
        isUser = isUser,
        showSnackBar = { _snackBarFlow.value = it },
        navigate = { navigate(it) },
        navigateIntent = { navigate(it) },
        sendSelectedFriendId = { _selectedFriendIdFlow.value = it },
    )

    /**
     * Events sent here come back to the UI through missionaryEventsFlow, and the UI routes them
     * into handleMissionaryEvent.
     */
    val missionaryUiState = covenantPathMissionaryUseCase(viewModelScope) { _missionaryEventsFlow.send(it) }

    val friendBottomSheetUiState = friendBottomSheetUseCase(
        coroutineScope = viewModelScope,
        friendIdFlow = _selectedFriendIdFlow.asStateFlow(),
        recordId = recordId,
        isUser = isUser,
        navigate = { navigate(it) },
        resetFriendId = { _selectedFriendIdFlow.value = null },
    )

    /**
     * The trailing lambda clears the picker target, which makes showNumberPickerFlow false again.
     */
    val numberPickerUiState = missionaryNumberPickerUseCase(
        coroutineScope = viewModelScope,
        prosAreaIdFlow = prosAreaIdFlow,
        sendEvent = { _missionaryEventsFlow.send(it) },
    ) { prosAreaIdFlow.value = null }

    /**
     * Produces a single bell item whose icon and label follow the notifications setting. The label
     * is a composable lambda, so the string is resolved during composition. The list stays empty
     * until the first value arrives.
     */
    val menuActionsFlow: StateFlow<List<AppBarMenuItem.Icon>> = uiState.notificationsEnabledFlow
        .mapLatest { notificationsEnabled ->
            val icon = if (notificationsEnabled) {
                Icons.Filled.NotificationsActive
            } else {
                Icons.Filled.NotificationsOff
            }

            listOf(
                AppBarMenuItem.Icon(
                    imageVector = icon,
                    text = {
                        stringResource(
                            if (notificationsEnabled) {
                                R.string.notifications_turned_on
                            } else {
                                R.string.notifications_turned_off
                            }
                        )
                    },
                ) { _showNotificationBottomSheetFlow.value = true },
            )
        }
        .stateInDefault(viewModelScope, emptyList())

    fun handleMissionaryEvent(event: Event) {
        // ShowNumberPicker is the only branch that changes state here; the other branches start a
        // call, message, email, map or navigation.
        when (event) {
            is Event.CallPhone -> phoneUtil.dialPhone(event.context, event.number, event.source, false)
            is Event.MessagePhone -> phoneUtil.messageNumber(event.context, event.number, event.source)
            is Event.Navigate -> navigate(event.route)
            is Event.SendEmail -> emailUtil.sendEmail(event.context, event.emailAddresses, event.source)
            is Event.ShowAddress -> externalIntents.showAddress(event.context, event.address)
            is Event.ShowNumberPicker -> prosAreaIdFlow.value = Pair(event.prosAreaId, event.intent)
        }

        // Runs after every branch, including ShowNumberPicker, and passes back the same event
        // instance that was just handled.
        _missionaryEventsFlow.reset(event)
    }

    fun dismissSnackbar() {
        _snackBarFlow.value = null
    }

    /**
     * Hides only the notification sheet. The friend sheet and the number picker are cleared
     * through their own callbacks.
     */
    fun dismissBottomSheet() {
        _showNotificationBottomSheetFlow.value = false
    }
}
