/*
 * Hilt view model for the sync results screen. At construction it reads the "proxy" flag through
 * requireSavedState and builds uiState from it once with the use case.
 */
package org.valnoria.ldstools.ux.syncresult

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class SyncResultsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getSyncResultsUseCase: GetSyncResultsUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val proxy: Boolean by savedStateHandle.requireSavedState("proxy")

    /**
     * Passing viewModelScope ties any work the use case starts to this view model's lifetime.
     */
    val uiState: SyncResultUiState = getSyncResultsUseCase(viewModelScope, proxy)
}
