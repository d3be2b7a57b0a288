/*
 * Builds the temple dedication screen state: the unit number and dedication date come from saved
 * state and go, with viewModelScope, to the use case, whose result becomes uiState.
 */
package org.valnoria.ldstools.ux.temple.dedication

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class TempleDedicationViewModel @Inject constructor(
    templeDedicationUseCase: TempleDedicationUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val unitNumber: Long = savedStateHandle.require("UNIT_NUMBER")
    private val date: PartialDate = savedStateHandle.require("DATE")

    /**
     * Computed once at construction, after both fields are read, because initializers run in
     * declaration order; work in viewModelScope stops when the ViewModel is cleared.
     */
    val uiState: TempleDedicationUiState = templeDedicationUseCase(
        coroutineScope = viewModelScope, unitNumber = unitNumber, dedicationDate = date,
    )
}
