/*
 * Drives a tithing-declaration screen with list, detail and extra panes for the unit named in the
 * route arguments. The init block loads the unit into unitNumberFlow. The list state reads that
 * flow, and the detail state is rebuilt from the list's selection and the unit. The contact
 * actions for the individual selected in the detail pane are built on top of the detail state.
 * Pane moves go as events through paneNavEventFlow, while dialogs, snackbars and location requests
 * share state flows with the contact pane. The screen must pass map results back through
 * onMapResult.
 */
package org.valnoria.ldstools.ux.tithing.declaration

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.ux.directory.profile.contact.UpdateLocationRequest
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.ui.adaptive.PaneNavEvent
import org.valnoria.ldstools.core.ui.adaptive.PaneNavUiState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ux.directory.profile.contact.DeviceLatLngRequest
import org.valnoria.ldstools.ux.directory.profile.contact.HouseholdLocationRequests
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUseCase
import org.valnoria.ldstools.ux.tithing.declaration.detail.GetTithingDeclarationDetailUiStateUseCase
import org.valnoria.ldstools.ux.tithing.declaration.info.GetTithingDeclarationInfoUiStateUseCase
import org.valnoria.ldstools.ux.tithing.declaration.list.GetTithingDeclarationListUiStateUseCase
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class TithingDeclarationViewModel @Inject internal constructor(
    getTithingDeclarationListUiStateUseCase: GetTithingDeclarationListUiStateUseCase,
    getTithingDeclarationDetailUiStateUseCase: GetTithingDeclarationDetailUiStateUseCase,
    getTithingDeclarationUnitUseCase: GetTithingDeclarationUnitUseCase,
    getIndividualContactUseCase: IndividualContactUseCase,
    getTithingDeclarationInfoUiStateUseCase: GetTithingDeclarationInfoUiStateUseCase,
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val householdRepository: HouseholdRepository,
) : ViewModel(), ViewModelNavigation by ViewModelNavigationImpl() {

    // The route's arguments under their property names (navigation 2.7 has no toRoute)
    private val args = TithingDeclarationRoute(
        savedStateHandle.get<Long>("unitNumber") ?: UnitNumberConstant.DEFAULT.value,
        savedStateHandle.get<Boolean>("showUnitName") ?: false,
    )

    /**
     * Holds the loaded ChurchUnit, not a number. It stays null until the init coroutine stores the
     * unit, so the list and detail states first see null and then update once the unit arrives.
     */
    private val unitNumberFlow = MutableStateFlow<ChurchUnit?>(null)

    /**
     * Filled by the contact use case through _eventsFlow::send for the screen to consume.
     */
    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    /**
     * Holds at most one dialog, shared by the contact use case and locationRequests, so setting a
     * new dialog replaces the current one.
     */
    private val _dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
    val dialogFlow = _dialogFlow.asStateFlow()

    /**
     * Set by locationRequests' onSaved to the text of a string resource once a location is saved.
     */
    private val _snackbarFlow = MutableStateFlow<String?>(null)
    val snackbarFlow = _snackbarFlow.asStateFlow()
    /**
     * Clears the text, because a StateFlow keeps handing its current value to every new collector
     * until it is replaced.
     */
    fun dismissSnackbar() {
        _snackbarFlow.value = null
    }

    /**
     * Adjusting the selected individual's household location: the map and device-location requests
     * of the contact pane, handled by the screen as the contact screen handles them.
     */
    private val _getLocationOnMapFlow = MutableEventStateFlow<UpdateLocationRequest>()
    val getLocationOnMapFlow: EventStateFlow<UpdateLocationRequest> = _getLocationOnMapFlow

    /**
     * Filled by locationRequests when the contact pane calls getDeviceLatLng.
     */
    private val _deviceLatLngRequestFlow = MutableEventStateFlow<DeviceLatLngRequest>()
    val deviceLatLngRequestFlow: EventStateFlow<DeviceLatLngRequest> = _deviceLatLngRequestFlow

    // Saved to the household of the individual selected in the detail pane, whose contact pane asked
    private val locationRequests = HouseholdLocationRequests(
        application = application,
        householdRepository = householdRepository,
        scope = viewModelScope,
        dialogFlow = _dialogFlow,
        deviceLatLngRequestFlow = _deviceLatLngRequestFlow,
        householdMember = { detailUiState.value?.selectedIndividualFlow?.value?.let { (individualUuid, unitNumber) -> individualUuid.value to unitNumber.value } },
        onSaved = { _snackbarFlow.value = application.getString(it) },
    )

    /**
     * False until the list's menu item sets it true. The info use case can set it back through
     * updateShowInfo.
     */
    private val showInfoFlow = MutableStateFlow(false)

    /**
     * Carries NavigateToDetail on list selection, NavigateToExtra on a person click, and
     * NavigateBack on a household click. The lambda given to PaneNavUiState also sends
     * NavigateBack into this flow.
     */
    private val paneNavEventFlow = MutableEventsStateFlow<PaneNavEvent>()

    val paneNavUiState = PaneNavUiState(paneNavEventFlow) { navigateBack() }

    /**
     * Gets the unit flow rather than a value, so the list can follow the unit when the load
     * finishes. A selection change moves to the detail pane.
     */
    val listUiState = getTithingDeclarationListUiStateUseCase.invoke(
        scope = viewModelScope,
        unitFlow = unitNumberFlow.asStateFlow(),
        showUnitName = args.showUnitName,
        onSelectionChanged = { navigateToDetail() },
        onMenuItemClick = { setShowInfoToTrue() },
    )

    /**
     * Emits again whenever the selection or the unit changes. No selection gives a null detail. A
     * selection made before the unit loads is built with a null unit and built again once the unit
     * arrives.
     */
    val detailUiState = listUiState.selectionArgsFlow.combine(unitNumberFlow) { detailArgs, unitNumber ->
        detailArgs?.let {
            getTithingDeclarationDetailUiStateUseCase.invoke(
                scope = viewModelScope,
                churchUnit = unitNumber,
                detailArgs = it,
                onHouseholdClicked = { navigateBack() },
                onPersonClicked = { paneNavEventFlow.send(PaneNavEvent.NavigateToExtra) },
            )
        }
    }.stateInDefault(viewModelScope, null)

    // Contact actions for the individual currently selected in the detail pane
    @OptIn(ExperimentalCoroutinesApi::class)
    val extraUiStateFlow = detailUiState.flatMapLatest { detail ->
        (detail?.selectedIndividualFlow ?: flowOf(null)).mapLatest { selectedIndividual ->
            selectedIndividual ?: return@mapLatest null
            // Both parts are value wrappers, unwrapped with .value below.
            val (individualUuid, unitNumber) = selectedIndividual
            // flatMapLatest follows only the newest detail state's selection flow, and mapLatest
            // cancels an unfinished build when the selection changes. A null detail or a null
            // selection gives a null extra state.
            getIndividualContactUseCase.invoke(
                coroutineScope = viewModelScope,
                unitNumber = unitNumber.value,
                uuid = individualUuid.value,
                navigate = { navigate(it) },
                navigateIntent = { navigate(it, null, false) },
                sendContactEvent = _eventsFlow::send,
                getLocationOnMap = _getLocationOnMapFlow::send,
                getDeviceLatLng = { locationRequests.requestDeviceLatLng() },
                sendDialog = { _dialogFlow.value = it },
            )
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * showInfoFlow is both read and written by the use case, so the info pane can close itself.
     */
    val infoUiStateFlow = getTithingDeclarationInfoUiStateUseCase.invoke(
        scope = viewModelScope,
        showInfoFlow = showInfoFlow,
        updateShowInfo = { showInfoFlow.value = it },
    )

    init {
        viewModelScope.launch {
            // The route's raw Long is wrapped in UnitNumber. A route without a unit number uses
            // UnitNumberConstant.DEFAULT.
            val unit = getTithingDeclarationUnitUseCase(UnitNumber(args.unitNumber))
            unitNumberFlow.value = unit
        }
    }

    private fun navigateBack() {
        paneNavEventFlow.send(PaneNavEvent.NavigateBack)
    }

    private fun navigateToDetail() {
        paneNavEventFlow.send(PaneNavEvent.NavigateToDetail)
    }

    private fun setShowInfoToTrue() {
        showInfoFlow.value = true
    }

    /**
     * The screen passes the result of a map opened for a getLocationOnMapFlow request back here,
     * so locationRequests can finish that request.
     */
    fun onMapResult(result: DropPinOnMapContract.Result) = locationRequests.onMapResult(result)

}
