/*
 * Exposes the home custom colors state built by the use case, and gets navigation support by
 * delegating ViewModelNav to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.settings.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import javax.inject.Inject

@HiltViewModel
class HomeCustomColorsViewModel @Inject constructor(
    getHomeCustomColorsUseCase: GetHomeCustomColorsUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Called once at construction. Any coroutines the use case starts in viewModelScope are
     * cancelled when this view model is cleared.
     */
    val uiState = getHomeCustomColorsUseCase(viewModelScope)
}
