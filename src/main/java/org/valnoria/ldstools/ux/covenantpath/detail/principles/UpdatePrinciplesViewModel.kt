/*
 * View model for updating a record's principles. It reads a record id and a user flag from saved
 * state, then exposes the record's display name and the principles UI state built by the use case.
 * Both flows live in viewModelScope.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class UpdatePrinciplesViewModel @Inject constructor(
    covenantPathRepository: CovenantPathRepository,
    updatePrinciplesUseCase: UpdatePrinciplesUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * These delegates must stay declared above nameFlow and uiState, because property initializers
     * run in declaration order and those initializers read both values.
     */
    private val recordId: String by requireSavedState(savedStateHandle)
    private val isUser: Boolean by requireSavedState(savedStateHandle)

    /**
     * Null records are filtered out, so the flow stays at its starting null until a record
     * arrives; null therefore means the name is not loaded yet.
     */
    val nameFlow: StateFlow<String?> =
        covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId)
            .filterNotNull()
            .mapLatest { it.displayName }
            .stateInDefault(viewModelScope, null)

    /**
     * The use case runs once, at construction, so every collector shares one entries flow and the
     * click callback stays bound to this record.
     */
    val uiState: UpdatePrinciplesUiState =
        updatePrinciplesUseCase(viewModelScope, recordId, isUser)
}
