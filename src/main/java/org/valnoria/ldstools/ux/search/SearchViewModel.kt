/*
 * Holds the search screen state built by the injected use case and passes its navigation requests
 * to the delegated navigation implementation.
 */
package org.valnoria.ldstools.ux.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class SearchViewModel @Inject constructor(
    searchUseCase: SearchUseCase
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Built once at construction, and the use case runs in viewModelScope, so its work ends when
     * the view model is cleared.
     */
    val uiState: SearchUiState = searchUseCase(
        coroutineScope = viewModelScope,
        navigate = { navigate(route = it) },
        navigateIntent = { navigate(intent = it) },
    )

}
