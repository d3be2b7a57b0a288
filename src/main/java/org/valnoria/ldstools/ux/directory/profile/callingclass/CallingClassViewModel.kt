/*
 * Hilt view model that reads the individual's UUID from saved navigation state and gets the
 * screen's UI state from the use case once, at construction. The use case's work runs in
 * viewModelScope.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class CallingClassViewModel @Inject constructor(
    callingsClassesUseCase: CallingsClassesUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")

    /**
     * Must stay below individualUuid, because properties initialize in order and the UUID's
     * delegate would not yet exist when the use case is called.
     */
    val uiState: CallingClassUiState = callingsClassesUseCase(viewModelScope, individualUuid)
}
