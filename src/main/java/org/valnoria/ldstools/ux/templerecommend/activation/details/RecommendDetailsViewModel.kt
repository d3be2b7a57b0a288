/*
 * Backs a temple recommend details screen for one individual in one unit, whose uuid and unit
 * number come from saved navigation arguments. Those arguments seed a selection flow that goes to
 * the shared activation-detail use case, along with navigation callbacks, a snackbar sender and a
 * success callback. After a successful issue, the view model raises a success flag and collects a
 * fresh activations refresh, copying its loading state into isLoadingFlow. The UI should call
 * resetRecommendIssuedSuccess after it reacts to the flag.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.data.individual.IndividualUuidConstant
import org.valnoria.ldstools.core.data.individual.asIndividualUuid
import org.valnoria.ldstools.core.ui.snackbar.SnackbarUiModel
import org.valnoria.ldstools.repo.temple.store.TempleRecommendStore
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.ux.templerecommend.activation.ActivationDetailsConfig
import org.valnoria.ldstools.ux.templerecommend.activation.GetRecommendActivationDetailUiStateUseCase
import org.valnoria.ldstools.ux.templerecommend.activation.NavigationHandler
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendActionUiState
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendSelection
import org.valnoria.ldstools.ux.templerecommend.activation.collectRefreshFlow
import org.valnoria.ldstools.ux.templerecommend.activation.isLoading
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl

@HiltViewModel
class RecommendDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getRecommendActivationDetailUiState: GetRecommendActivationDetailUiStateUseCase,
    templeRecommendStore: TempleRecommendStore,
    private val externalIntents: ExternalIntents,
) : ViewModel(), ViewModelNavigation by ViewModelNavigationImpl() {

    /**
     * If the "uuid" or "unitNumber" key is missing, the matching DEFAULT constant is used instead
     * of failing, so the screen still builds with placeholder identifiers.
     */
    private val args = RecommendDetailsRoute(
        uuid = savedStateHandle.get<String>("uuid") ?: IndividualUuidConstant.DEFAULT.value,
        unitNumber = savedStateHandle.get<Long>("unitNumber") ?: UnitNumberConstant.DEFAULT.value,
    )
    /**
     * If the uuid string does not parse through asIndividualUuid, the DEFAULT individual uuid is
     * used; nothing here reassigns this flow, so the selection stays fixed while the view model
     * lives.
     */
    private val selectedRecommendFlow = MutableStateFlow(
        RecommendSelection.SelectedIndividual(
            unitNumber = UnitNumber(args.unitNumber),
            individualUuid = args.uuid.asIndividualUuid() ?: IndividualUuidConstant.DEFAULT,
        )
    )

    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow.asStateFlow()

    private val _snackbarFlow = MutableEventsStateFlow<SnackbarUiModel>()
    val snackbarFlow: EventsStateFlow<SnackbarUiModel> = _snackbarFlow

    /**
     * Once set to true it stays true until resetRecommendIssuedSuccess clears it.
     */
    private val _recommendIssuedSuccessFlow = MutableStateFlow(false)
    val recommendIssuedSuccessFlow: StateFlow<Boolean> = _recommendIssuedSuccessFlow

    /**
     * The first navigation lambda navigates only when getUrlIntent returns a non-null intent for
     * the link; the snackbar lambda wraps each message in a SnackbarUiModel; the empty lambda
     * gives that callback no effect here.
     */
    val activationDetailUiState: RecommendActionUiState =
        getRecommendActivationDetailUiState(
            viewModelScope,
            NavigationHandler(
                { link -> externalIntents.getUrlIntent(link)?.let { navigate(it, null, false) } },
                { navigate(it) },
                { navigate(it) },
                { navigateUp() },
            ),
            ActivationDetailsConfig(
                refreshActionsAfterSuccess = true,
            ),
            selectedRecommendFlow.asStateFlow(),
            { message -> _snackbarFlow.send(SnackbarUiModel({ message })) },
            {},
            {
                // flag the successful issue, then refresh the activations while tracking loading state
                _recommendIssuedSuccessFlow.value = true
                // Because it runs in viewModelScope, the refresh collection is cancelled when the
                // view model is cleared.
                viewModelScope.launch {
                    templeRecommendStore.freshActivationsFlow().collectRefreshFlow {
                        // A null refresh state counts as not loading, since null == true is false.
                        _isLoadingFlow.value = it?.isLoading() == true
                    }
                }
            },
        )

    /**
     * StateFlow drops a value equal to the current one, so without this reset a second success
     * would write true over true and observers would not see it again.
     */
    fun resetRecommendIssuedSuccess() {
        _recommendIssuedSuccessFlow.value = false
    }

}
