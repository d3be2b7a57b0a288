/*
 * Carries navigation requests from a view model to the UI through a StateFlow. Each request method
 * wraps its arguments in a ViewModelNavigator and stores it only while nothing is pending. The UI
 * side performs the request and then clears exactly that request with resetNavigate.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Lets the sign-in view model ask for navigation without holding a controller; the request waits on
 * navigatorFlow until SignInHandleNavigation performs it and resets it.
 */
interface SignInViewModelNav {
    /** Null means no navigation is pending. */
    val navigatorFlow: StateFlow<ViewModelNavigator?>

    fun navigate(route: String)
    /**
     * Intents use the same single slot as routes, so an intent also waits behind a pending route.
     */
    fun navigate(intent: Intent)
    fun popBackStack(route: String? = null, inclusive: Boolean = false)
    fun resetNavigate(viewModelNavigator: ViewModelNavigator)
}

class SignInViewModelNavImpl : SignInViewModelNav {
    // One pending navigation at a time; a request made before the pending one is reset is dropped.
    private val _navigatorFlow = MutableStateFlow<ViewModelNavigator?>(null)
    /**
     * A read-only view for the UI; only this class writes the flow.
     */
    override val navigatorFlow = _navigatorFlow.asStateFlow()

    override fun navigate(route: String) {
        navigate(ViewModelNavigator.Navigate(route))
    }

    override fun navigate(intent: Intent) {
        navigate(ViewModelNavigator.NavigateIntent(intent))
    }

    override fun popBackStack(route: String?, inclusive: Boolean) {
        navigate(ViewModelNavigator.Pop(route, inclusive))
    }

    fun navigate(viewModelNavigator: ViewModelNavigator) {
        // compareAndSet is atomic, so requests from several coroutines cannot overwrite one
        // another.
        _navigatorFlow.compareAndSet(null, viewModelNavigator)
    }

    override fun resetNavigate(viewModelNavigator: ViewModelNavigator) {
        // Clears only the request that was performed, so a newer one is kept.
        _navigatorFlow.compareAndSet(viewModelNavigator, null)
    }
}

/**
 * A value written to the previous back stack entry's saved state before a pop.
 */
data class PopResultKeyValue(val key: String, val value: Any?)
