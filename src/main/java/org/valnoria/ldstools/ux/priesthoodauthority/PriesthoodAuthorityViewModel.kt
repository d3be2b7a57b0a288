/*
 * Builds the screen state from the navigation arguments that the route stores in SavedStateHandle.
 * The view model passes its coroutine scope and navigation callbacks to the use case.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class PriesthoodAuthorityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getPriesthoodAuthorityUiStateUseCase: GetPriesthoodAuthorityUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The key is the route's string argument. If it is missing, requireNotNull throws
     * IllegalArgumentException with this message.
     */
    private val individualUuid: IndividualUuid =
        requireNotNull(savedStateHandle.get<String>(PriesthoodAuthorityRoute.Arg.INDIVIDUAL_UUID)?.let { IndividualUuid(it) }) {
            "Missing SavedState value for Key: ${PriesthoodAuthorityRoute.Arg.INDIVIDUAL_UUID}"
        }
    /**
     * This must be read as a Long because setupNav declares the argument as NavType.LongType.
     */
    private val unitNumber: UnitNumber =
        requireNotNull(savedStateHandle.get<Long>(PriesthoodAuthorityRoute.Arg.UNIT_NUMBER)?.let { UnitNumber(it) }) {
            "Missing SavedState value for Key: ${PriesthoodAuthorityRoute.Arg.UNIT_NUMBER}"
        }
    /**
     * The state is built once, when the view model is constructed. Work that the use case starts
     * in viewModelScope is cancelled when the view model is cleared. Both navigation lambdas
     * forward to the ViewModelNav delegate.
     */
    val uiState = getPriesthoodAuthorityUiStateUseCase(
        viewModelScope,
        individualUuid,
        unitNumber,
        navigate = { route -> navigate(route) },
        navigateIntent = { intent -> navigate(intent) },
    )
}
