/*
 * Turns navigation calls into ViewModelNavigator values held in one StateFlow slot, which is read
 * through navigatorFlow and cleared by resetNavigate; every overload goes through
 * navigate(ViewModelNavigator).
 */
package org.valnoria.ldstools.ui.nav

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ViewModelNavImpl : ViewModelNav {
    // One pending navigation at a time; a request made before the pending one is reset is dropped.
    private val _navigatorFlow = MutableStateFlow<ViewModelNavigator?>(null)
    override val navigatorFlow = _navigatorFlow.asStateFlow()

    override fun navigate(route: String, popAndNavigate: Boolean, options: NavOptions?) {
        navigate(if (popAndNavigate) ViewModelNavigator.PopAndNavigate(route, options) else ViewModelNavigator.Navigate(route, options))
    }

    override fun navigate(route: String, popToRoute: String, inclusive: Boolean, options: NavOptions?) {
        navigate(ViewModelNavigator.PopRouteAndNavigate(route, popToRoute, inclusive, options))
    }

    override fun navigate(intent: Intent, popAndNavigate: Boolean, clearTask: Boolean, bundle: Bundle?) {
        // When popAndNavigate is true, clearTask is not passed on, because only NavigateIntent
        // carries it.
        navigate(
            if (popAndNavigate) ViewModelNavigator.PopAndNavigateIntent(intent, bundle)
            else ViewModelNavigator.NavigateIntent(intent, clearTask, bundle)
        )
    }

    fun navigate(viewModelNavigator: ViewModelNavigator) {
        // compareAndSet stores the request only while the slot holds null; its Boolean result is
        // not returned, so callers cannot tell when a request was dropped.
        _navigatorFlow.compareAndSet(null, viewModelNavigator)
    }

    override fun navigateUp() {
        navigate(ViewModelNavigator.Up)
    }

    override fun popBackStack(route: String?, inclusive: Boolean) {
        navigate(ViewModelNavigator.Pop(route, inclusive))
    }

    /**
     * compareAndSet compares by equals, so a request value equal to the pending one also clears
     * the slot.
     */
    override fun resetNavigate(viewModelNavigator: ViewModelNavigator) {
        // Clears only the request that was performed, so a newer one is kept.
        _navigatorFlow.compareAndSet(viewModelNavigator, null)
    }
}
