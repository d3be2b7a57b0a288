/*
 * Backs the custom-list view: it reads the list id from saved state and has a use case build the
 * UI state in viewModelScope. It hands that use case send functions for two event flows that the
 * view collects. Navigation support is delegated to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class CustomListViewViewModel @Inject constructor(
    getCustomListViewUiStateUseCase: GetCustomListViewUiStateUseCase,
    savedStateHandle: SavedStateHandle,
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val listUuid: String by savedStateHandle.requireSavedState("listUuid")

    private val _eventFlow = MutableEventStateFlow<CustomListViewEvent>()
    val eventFlow = _eventFlow as EventStateFlow<CustomListViewEvent>

    private val _actionEventsFlow = MutableEventStateFlow<ActionEvent>()
    val actionEventsFlow = _actionEventsFlow as EventStateFlow<ActionEvent>

    /**
     * Built once at construction and declared after the flows and listUuid, because Kotlin runs
     * property initializers in order.
     */
    val uiState = getCustomListViewUiStateUseCase(
        coroutineScope = viewModelScope,
        listUuid = listUuid,
        sendEvent = _eventFlow::send,
        sendActionEvent = _actionEventsFlow::send,
    )

    /**
     * Passes the event to the shared menu handler, then resets the action flow with the handled
     * event.
     */
    fun processActionEvent(navController: NavController, event: ActionEvent) {
        actionableListItemsMenuUtil.onActionEvent(navController, event)
        _actionEventsFlow.reset(event)
    }

}
