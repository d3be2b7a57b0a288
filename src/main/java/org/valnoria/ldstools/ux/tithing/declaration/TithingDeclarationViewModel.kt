package org.valnoria.ldstools.ux.tithing.declaration

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.ui.adaptive.PaneNavEvent
import org.valnoria.ldstools.core.ui.adaptive.PaneNavUiState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUseCase
import org.valnoria.ldstools.ux.tithing.declaration.detail.GetTithingDeclarationDetailUiStateUseCase
import org.valnoria.ldstools.ux.tithing.declaration.info.GetTithingDeclarationInfoUiStateUseCase
import org.valnoria.ldstools.ux.tithing.declaration.list.GetTithingDeclarationListUiStateUseCase
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Coordinates the list, detail and info panes of the tithing declaration screen, with pane
 * navigation and contact actions for the selected individual.
 */
class TithingDeclarationViewModel @Inject constructor(
    getTithingDeclarationListUiStateUseCase: GetTithingDeclarationListUiStateUseCase,
    getTithingDeclarationDetailUiStateUseCase: GetTithingDeclarationDetailUiStateUseCase,
    getTithingDeclarationUnitUseCase: GetTithingDeclarationUnitUseCase,
    getIndividualContactUseCase: IndividualContactUseCase,
    getTithingDeclarationInfoUiStateUseCase: GetTithingDeclarationInfoUiStateUseCase,
    savedStateHandle: SavedStateHandle,
    private val application: Application,
) : ViewModel(), ViewModelNav by ViewModelNavImpl(), ViewModelNavigation by ViewModelNavigationImpl() {

    private val args = savedStateHandle.toRoute<TithingDeclarationRoute>()

    /**
     * Stays null until the unit lookup in init completes; list and detail states must handle a
     * missing unit meanwhile.
     */
    private val unitNumberFlow = MutableStateFlow<ChurchUnit?>(null)

    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    private val _dialogFlow = MutableStateFlow<DialogUiState?>(null)
    val dialogFlow = _dialogFlow.asStateFlow()

    private val _snackbarFlow = MutableStateFlow<SnackbarEvent?>(null)
    val snackbarFlow = _snackbarFlow.asStateFlow()
    /**
     * Clearing to null lets the same snackbar event be shown again later, since a StateFlow drops
     * repeated equal values.
     */
    fun dismissSnackbar() {
        _snackbarFlow.value = null
    }

    private val showInfoFlow = MutableStateFlow(false)

    private val paneNavEventFlow = MutableEventsStateFlow<PaneNavEvent>()

    /**
     * Back presses from the pane scaffold route through the same event flow as the detail back
     * button.
     */
    val paneNavUiState = PaneNavUiState(paneNavEventFlow) { navigateBack() }

    val listUiState = getTithingDeclarationListUiStateUseCase.invoke(
        viewModelScope = viewModelScope,
        unitNumberFlow = unitNumberFlow.asStateFlow(),
        showUnitFlow = args.showUnitName,
        onNavItemClick = { navigateToDetail() },
        onNavSelectionClick = { navigateToDetail() },
    )

    /**
     * Rebuilt whenever either the list selection or the loaded unit changes, so a detail state
     * created before the unit arrives is replaced once it loads. Null while nothing is selected.
     */
    val detailUiState = listUiState.selectionArgsFlow.combine(unitNumberFlow) { detailArgs, unitNumber ->
        detailArgs?.let {
            getTithingDeclarationDetailUiStateUseCase.invoke(
                viewModelScope = viewModelScope,
                unitNumber = unitNumber,
                selectionArgsFlow = it,
                onBackClick = { navigateBack() },
                onInfoClick = { setShowInfoToTrue() },
            )
        }
    }.stateInDefault(viewModelScope, null)

    // Contact actions for the individual currently selected in the detail pane
    @OptIn(ExperimentalCoroutinesApi::class)
    val extraUiStateFlow = detailUiState.flatMapLatest { detail ->
        (detail?.selectedIndividualFlow ?: flowOf(null)).mapLatest { selectedIndividual ->
            selectedIndividual ?: return@mapLatest null
            // The selected individual destructures to the uuid and the unit number, so contact
            // actions use the individual's own unit rather than the screen's unit.
            val (individualUuid, unitNumber) = selectedIndividual
            getIndividualContactUseCase.invoke(
                viewModelScope = viewModelScope,
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                navigateTo = { navigate(it) },
                startIntent = { navigate(it, null, false) },
                sendEvent = _eventsFlow::send,
                setDialogUiState = { _dialogFlow.value = it },
            )
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * The info panel's expanded state is driven by showInfoFlow; clicks inside it write the value
     * back, while the detail pane's info button can only open it.
     */
    val infoUiStateFlow = getTithingDeclarationInfoUiStateUseCase.invoke(
        viewModelScope = viewModelScope,
        expandedFlow = showInfoFlow,
        onInfoClick = { showInfoFlow.value = it },
    )

    /**
     * The unit is loaded once per ViewModel, asynchronously, so screens start without it and
     * update when the flow is set.
     */
    init {
        viewModelScope.launch {
            val unit = getTithingDeclarationUnitUseCase(args.unitNumber)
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

}
