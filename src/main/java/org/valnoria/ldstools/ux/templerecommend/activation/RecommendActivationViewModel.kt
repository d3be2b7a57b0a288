/*
 * Runs a two-pane temple recommend activation screen. One selection flow is shared by the
 * activation list, the ward list and the detail pane, and each change to it also sends a pane
 * navigation event. A list type flow picks which list state is exposed. Detail actions can refresh
 * the activation list, while links and routes go through the delegated navigation. The activation
 * list is refreshed once when the view model is built.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.ui.adaptive.PaneNavEvent
import org.valnoria.ldstools.core.ui.adaptive.PaneNavUiState
import org.valnoria.ldstools.core.ui.snackbar.SnackbarUiModel
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl

@HiltViewModel
class RecommendActivationViewModel @Inject constructor(
    getRecommendActivationListUiState: GetRecommendActivationListUiStateUseCase,
    getRecommendActivationDetailUiState: GetRecommendActivationDetailUiStateUseCase,
    getWardActivationListUseCase: GetWardActivationListUseCase,
    private val externalIntents: ExternalIntents,
) : ViewModel(), ViewModelNavigation by ViewModelNavigationImpl() {

    /**
     * Shared by both lists and the detail pane; null means nothing is selected, and both
     * navigateUp and clearSelection reset it to null.
     */
    private val selectedRecommendFlow: MutableStateFlow<RecommendSelection?> = MutableStateFlow(null)

    private val paneNavEventFlow: MutableEventsStateFlow<PaneNavEvent> = MutableEventsStateFlow()

    enum class ListType { ACTIVATION, WARD }

    /**
     * Starts at ACTIVATION, becomes WARD through the activation list's showWardList callback, and
     * goes back through showActivationList.
     */
    private val listUiStateType = MutableStateFlow(ListType.ACTIVATION)

    private val _snackbarFlow = MutableEventsStateFlow<SnackbarUiModel>()
    val snackbarFlow: EventsStateFlow<SnackbarUiModel> = _snackbarFlow

    val paneNavUiState = PaneNavUiState(
        paneNavEventFlow = paneNavEventFlow,
        onNavigateBack = { paneNavEventFlow.send(PaneNavEvent.NavigateBack) },
    )

    /**
     * Picking an individual here sets the same shared selection and moves to the detail pane, just
     * as picking a recommend does in the activation list.
     */
    internal val wardActivationListUiState = getWardActivationListUseCase(
        parentCoroutineScope = viewModelScope,
        selectedFlow = selectedRecommendFlow,
        selectIndividual = { individual ->
            selectedRecommendFlow.value = individual
            paneNavEventFlow.send(PaneNavEvent.NavigateToDetail)
        },
        showMembership = { showActivationList() },
    )

    internal val activationListUiState: TempleRecommendActivationListUiState.RecommendActivationListUiState =
        getRecommendActivationListUiState(
            parentCoroutineScope = viewModelScope,
            selected = selectedRecommendFlow.asStateFlow(),
            onRecommendSelected = { recommend ->
                selectedRecommendFlow.value = recommend
                paneNavEventFlow.send(PaneNavEvent.NavigateToDetail)
            },
            showWardList = {
                listUiStateType.value = ListType.WARD
            },
        )

    /**
     * A link opens only when getUrlIntent returns an intent; a null result skips navigation.
     * navigateUp and clearSelection do the same two steps, only in the opposite order.
     */
    val activationDetailUiState = getRecommendActivationDetailUiState(
        parentCoroutineScope = viewModelScope,
        navigationHandler = NavigationHandler(
            link = { link ->
                externalIntents.getUrlIntent(link)?.also { intent ->
                    navigate(intent, null, false)
                }
            },
            navRoute = { route -> navigate(route) },
            navigationRoute = { route -> navigate(route) },
            navigateUp = {
                paneNavEventFlow.send(PaneNavEvent.NavigateToList())
                selectedRecommendFlow.value = null
            },
        ),
        config = ActivationDetailsConfig(refreshActionsAfterSuccess = false),
        selectedRecommendFlow = selectedRecommendFlow.asStateFlow(),
        showSnackbar = { message -> _snackbarFlow.send(SnackbarUiModel({ message })) },
        clearSelection = {
            selectedRecommendFlow.value = null
            paneNavEventFlow.send(PaneNavEvent.NavigateToList())
        },
        refreshAction = { activationListUiState.onRefresh() },
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val listUiStateFlow: StateFlow<TempleRecommendActivationListUiState?> = listUiStateType
        .mapLatest { listType ->
            when (listType) {
                ListType.ACTIVATION -> activationListUiState
                ListType.WARD -> wardActivationListUiState
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Kotlin runs initializers in the order they are written, so this block must stay below
     * activationListUiState or it would touch an uninitialized property.
     */
    init {
        activationListUiState.onRefresh()
    }

    /**
     * Sends the list navigation event first and then switches the exposed list back to ACTIVATION.
     */
    private fun showActivationList() {
        paneNavEventFlow.send(PaneNavEvent.NavigateToList())
        listUiStateType.value = ListType.ACTIVATION
    }
}
