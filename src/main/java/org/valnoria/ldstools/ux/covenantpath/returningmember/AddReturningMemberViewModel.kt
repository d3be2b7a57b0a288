/*
 * Exposes screen state that the use case builds once, given the view-model scope and the
 * navigation callbacks of the delegated navigator.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

class AddReturningMemberViewModel(
    getAddReturningMemberUiStateUseCase: GetAddReturningMemberUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The middle lambda passes its argument to navigate; the trailing lambda calls navigateUp.
     */
    val uiState: AddReturningMemberUiState = getAddReturningMemberUiStateUseCase(
        viewModelScope,
        { navigate(it) },
    ) { navigateUp() }
}
