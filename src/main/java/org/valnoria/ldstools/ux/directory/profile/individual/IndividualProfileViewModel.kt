/*
 * Reads the individual's uuid, unit number and starting tab from saved navigation state. It passes
 * them, with a snackbar event flow and navigation callbacks, to IndividualProfileUseCase and
 * exposes the resulting UI state. Navigation is delegated to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.navigation.NavRoute

@HiltViewModel
class IndividualProfileViewModel @Inject constructor(
    individualProfileUseCase: IndividualProfileUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * These delegates must stay above uiState: Kotlin initializes properties in declaration order,
     * so uiState's initializer can read them only once their delegates exist.
     */
    val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    private val initialPage: ProfileTab by savedStateHandle.requireSavedState("page")

    /**
     * Starts at null; this same instance goes into the use case, so messages sent by showSnackbar
     * flow through what the use case receives.
     */
    private val snackbarFlow = MutableEventStateFlow<Int?>(null)
    fun showSnackbar(message: Int) {
        snackbarFlow.send(message)
    }

    val uiState: IndividualProfileUiState = individualProfileUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        individualUuid = individualUuid,
        initialPage = initialPage,
        snackbarFlow = snackbarFlow,
        navigateIntent = ::navigate,
        navigate = { navRoute: NavRoute, popBackStack: Boolean -> navigate(navRoute, popBackStack) },
    )
}
