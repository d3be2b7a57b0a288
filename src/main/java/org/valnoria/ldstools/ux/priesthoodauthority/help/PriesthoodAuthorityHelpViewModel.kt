/*
 * Exposes help screen state built by an injected use case, with navigation delegated to
 * ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class PriesthoodAuthorityHelpViewModel
@Inject constructor(
    getPriesthoodAuthorityHelpUiStateUseCase: GetPriesthoodAuthorityHelpUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    // Evaluated once at construction; the use case receives this instance, navigation delegate
    // included.
    val uiState = getPriesthoodAuthorityHelpUiStateUseCase(this)

}
