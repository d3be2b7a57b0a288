/*
 * Builds the directory list state and the unit selection state once, at construction, both tied to
 * viewModelScope and seeded from SavedStateHandle; navigation goes through the delegated
 * ViewModelNavImpl, whose navigate is passed as both navigation callbacks.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.directory.DirectoryUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class DirectoryListViewModel @Inject constructor(
    getDirectoryListUiStateUseCase: GetDirectoryListUiStateUseCase,
    directoryUnitSelectionUseCase: DirectoryUnitSelectionUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read without removal; null when nothing was saved.
     */
    val searchText: String? = savedStateHandle["searchText"]
    val uiState = getDirectoryListUiStateUseCase(
        viewModelScope,
        searchText,
        ::navigate,
        ::navigate,
    )

    /**
     * unitType is removed once read, so later reads get null; a name valueOf rejects also becomes
     * null instead of throwing.
     */
    val unitSelectionUiState = directoryUnitSelectionUseCase(
        viewModelScope,
        savedStateHandle.remove<String>("unitType")
            ?.let { unitType ->
                try {
                    DirectoryUnitType.valueOf(unitType)
                } catch (_: Exception) {
                    null
                }
            },
    )
}
