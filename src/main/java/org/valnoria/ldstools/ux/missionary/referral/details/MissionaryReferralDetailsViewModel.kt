/*
 * Backs the referral detail screen by reading the referral uuid from saved state under
 * "referralUuid" and passing it, with the view model's scope, to the use case that produces
 * uiState. A screen view is logged once at construction, and navigation is delegated to
 * ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class MissionaryReferralDetailsViewModel @Inject constructor(
    missionaryReferralDetailsUseCase: MissionaryReferralDetailsUseCase,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Declared before uiState because uiState's initializer reads it while the view model is being
     * constructed.
     */
    private val uuid: String by savedStateHandle.requireSavedState("referralUuid")

    val uiState = missionaryReferralDetailsUseCase.invoke(viewModelScope, uuid)

    init {
        analytics.logScreen("Referral Detail View")
    }
}
