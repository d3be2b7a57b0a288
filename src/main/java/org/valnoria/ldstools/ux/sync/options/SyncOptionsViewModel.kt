/*
 * Holds the use case's sync-options state and a one-slot navigation intent, which the use case's
 * callback fills and resetNav empties.
 */
package org.valnoria.ldstools.ux.sync.options

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SyncOptionsViewModel @Inject constructor(
    getSyncOptionsUiStateUseCase: GetSyncOptionsUiStateUseCase,
) : ViewModel() {

    private val _navigatorFlow = MutableStateFlow<Intent?>(null)
    val intentFlow: StateFlow<Intent?> = _navigatorFlow.asStateFlow()

    /**
     * compareAndSet(null, intent) stores an intent only when none is pending, so a second one that
     * arrives before resetNav is dropped.
     */
    val uiState: SyncOptionsUiState = getSyncOptionsUiStateUseCase(viewModelScope) { intent ->
        _navigatorFlow.compareAndSet(null, intent)
    }

    fun resetNav(intent: Intent) {
        // Clears the slot only if it still holds this exact intent.
        _navigatorFlow.compareAndSet(expect = intent, update = null)
    }
}
