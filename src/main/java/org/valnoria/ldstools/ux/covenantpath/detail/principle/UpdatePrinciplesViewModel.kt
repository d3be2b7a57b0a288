/*
 * Supplies one covenant path record's display name and a use-case-built UI state to a screen. The
 * record id and user flag come from the saved-state handle, the name from a repository flow, and
 * the UI state from the use case in viewModelScope. Navigation is delegated to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.http.requireSavedState
import javax.inject.Inject
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository

@HiltViewModel
class UpdatePrinciplesViewModel @Inject constructor(
    repository: CovenantPathRepository,
    upuc: UpdatePrinciplesUseCase,
    handle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val recordId: String by handle.requireSavedState()
    private val isUser: Boolean by handle.requireSavedState()

    /**
     * Holds null, the initial value given to stateInDefault, until the record flow emits; after
     * that it holds the record's displayName.
     */
    val nameFlow = repository.getDisplayCovenantPathRecordFlow(recordId)
        .map { it }
        .mapLatest { it.displayName }
        .stateInDefault(viewModelScope, null)

    /**
     * Built once at construction in viewModelScope, so its work stops when the view model is
     * cleared.
     */
    val uiState = upuc(viewModelScope, recordId, isUser)

}
