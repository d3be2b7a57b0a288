/*
 * Exposes a returning-member date screen state built by an injected use case, and gets navigation
 * by delegating to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class ReturningMemberDateViewModel @Inject constructor(
    getReturningMemberDateUiStateUseCase: GetReturningMemberDateUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The use case is given viewModelScope, so coroutines it launches there are cancelled when
     * this ViewModel is cleared.
     */
    val uiState = getReturningMemberDateUiStateUseCase(viewModelScope)
}
