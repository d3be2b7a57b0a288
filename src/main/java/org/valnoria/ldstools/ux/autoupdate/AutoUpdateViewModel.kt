/*
 * Builds the screen state once at construction through the use case and forwards its navigation
 * requests to the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class AutoUpdateViewModel @Inject constructor(
    getAutoUpdateUiStateUseCase: GetAutoUpdateUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts holding null; callers only see the read-only view.
     */
    private val _eventFlow = MutableEventStateFlow<AutoUpdateEvent>(null)
    val eventFlow: EventStateFlow<AutoUpdateEvent> = _eventFlow

    /**
     * Passing viewModelScope ties coroutines the use case starts to this view model's lifetime.
     */
    val uiState: AutoUpdateUiState = getAutoUpdateUiStateUseCase(
        coroutineScope = viewModelScope,
        onNavigate = { navigate(it) }
    )

}
