/*
 * Builds the home screen state once, when the view model is created, from the injected use case.
 * Its work runs in viewModelScope, so it stops when the view model is cleared.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class HomeViewModel @Inject constructor(
    getHomeUiStateUseCase: GetHomeUiStateUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Both lambdas call navigate from the ViewModelNav delegate, and the overload used depends on
     * the argument's type.
     */
    val uiState = getHomeUiStateUseCase(
        coroutineScope = viewModelScope,
        navigate = { navigate(it) },
        navigateIntent = { navigate(it) },
    )

    companion object {
        const val BASE_CELL_SIZE = 96
        const val MAX_COLUMNS = 8
        val COLOR_SWATCH_HEIGHT = 72.dp
        val COLOR_SWATCH_SELECTED_HEIGHT = 80.dp
        val COLOR_SWATCH_WIDTH = 64.dp
    }
}
