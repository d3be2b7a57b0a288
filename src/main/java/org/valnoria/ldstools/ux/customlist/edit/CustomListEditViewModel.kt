/*
 * Hilt view model for editing one custom list: it reads the list's UUID from the saved navigation
 * arguments and passes it, with its own coroutine scope, to a use case that builds the whole UI
 * state.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class CustomListEditViewModel @Inject constructor(
    customListEditUseCase: CustomListEditUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val listUuid: String = savedStateHandle.require("listUuid")
    /**
     * Work started in viewModelScope is cancelled when this view model is cleared.
     */
    val uiState: CustomListEditUiState = customListEditUseCase(viewModelScope, listUuid)

}
