/*
 * Hilt view model that reads the unit number from saved navigation state and builds the
 * prayer-roll UI state once.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class PrayerRollViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    prayerRollUseCase: PrayerRollUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val unitNumber: Long by savedStateHandle.requireSavedState("templeId")

    /**
     * Built during construction, so every derived flow runs in viewModelScope and stops when the
     * view model is cleared.
     */
    val uiState = prayerRollUseCase(viewModelScope, unitNumber)
}
