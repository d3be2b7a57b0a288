/*
 * Hilt view model that builds the list screen's UI state from a use case running in viewModelScope
 * and sends the events that use case emits into an event state flow, which the screen reads and
 * then resets.
 */
package org.valnoria.ldstools.ux.customlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class CustomListsViewModel @Inject constructor(
    getCustomListsUiStateUseCase: GetCustomListsUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * This must be declared before uiState, because property initializers run in order and the
     * callback passed below sends into it.
     */
    private val _eventFlow = MutableEventStateFlow<Event>(null)
    val eventFlow: EventStateFlow<Event> = _eventFlow

    val uiState: CustomListUiState = getCustomListsUiStateUseCase(viewModelScope) { _eventFlow.send(it) }

    override fun onCleared() {
        uiState.onCleared()

        super.onCleared()
    }
}
