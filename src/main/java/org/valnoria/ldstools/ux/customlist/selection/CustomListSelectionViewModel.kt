/*
 * Reads the individual's uuid and unit number from saved state and passes them, with the view
 * model's scope and an up-navigation callback, to the use case that builds the screen state.
 */
package org.valnoria.ldstools.ux.customlist.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import javax.inject.Inject

@HiltViewModel
class CustomListSelectionViewModel @Inject constructor(
    customListSelectionUseCase: CustomListSelectionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val individualUuid: String = savedStateHandle.require("individualUuid")
    /**
     * Read as Number and then converted, so the stored value is accepted whether it is an Int or a
     * Long.
     */
    private val unitNumber: Long = savedStateHandle.require<Number>("unitNumber").toLong()

    /**
     * Built once when the view model is created; passing viewModelScope ties any work the use case
     * starts to this view model's lifetime.
     */
    val uiState = customListSelectionUseCase.invoke(
        viewModelScope,
        individualUuid,
        unitNumber,
        { navigateUp() }
    )
}
