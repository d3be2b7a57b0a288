/*
 * Builds the welcome screen state once, at construction. It hands the use case this view model's
 * coroutine scope, two navigation callbacks and a handler that opens a URL. Navigation behaviour
 * comes from the two delegated interface implementations.
 */
package org.valnoria.ldstools.ux.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl

class WelcomeViewModel(
    getWelcomeUiStateUseCase: GetWelcomeUiStateUseCase,
    private val externalIntents: ExternalIntents,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl(),
    ViewModelNavigation by ViewModelNavigationImpl() {

    /**
     * Each ::navigate reference resolves to the navigate overload that matches that parameter's
     * expected function type.
     */
    val uiState: WelcomeUiState = getWelcomeUiStateUseCase(
        viewModelScope,
        ::navigate,
        ::navigate,
        { url ->
            // Only navigate when an intent can be built for the URL
            externalIntents.getUrlIntent(url)?.let { navigate(it, null, false) }
        },
    )
}
