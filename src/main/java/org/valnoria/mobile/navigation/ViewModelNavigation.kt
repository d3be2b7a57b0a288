/*
 * Stores a view model's navigation requests in a StateFlow for the screen to collect. Each
 * navigate call replaces the current value with a NavigationAction. The screen runs the action and
 * calls resetNavigationAction, which sets the value back to null. A request that is still pending
 * therefore survives a configuration change and is delivered again to the new screen. Two requests
 * made before the screen reads the flow keep only the second one.
 */
package org.valnoria.mobile.navigation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Lets a view model request navigation without holding a controller; the pending request stands
 * on navigationActionFlow until the screen resets it.
 */
interface ViewModelNavigation {
    val navigationActionFlow: StateFlow<NavigationAction?>

    fun navigate(route: NavigationRoute, popBackStack: Boolean = false, navOptions: NavOptions? = null)
    fun navigate(route: NavRoute, popBackStack: Boolean = false, navOptions: NavOptions? = null)
    fun navigate(intent: Intent, options: Bundle?, finishCurrent: Boolean)
    fun navigateUp()
    fun resetNavigationAction()
}

class ViewModelNavigationImpl : ViewModelNavigation {
    /**
     * The initial null means there is no pending request.
     */
    private val _navigationActionFlow = MutableStateFlow<NavigationAction?>(null)
    override val navigationActionFlow: StateFlow<NavigationAction?> = _navigationActionFlow.asStateFlow()

    override fun navigate(route: NavigationRoute, popBackStack: Boolean, navOptions: NavOptions?) {
        _navigationActionFlow.value = NavigationAction.Navigate(route, popBackStack, navOptions)
    }

    override fun navigate(route: NavRoute, popBackStack: Boolean, navOptions: NavOptions?) {
        _navigationActionFlow.value = NavigationAction.NavigateRoute(route, popBackStack, navOptions)
    }

    override fun navigate(intent: Intent, options: Bundle?, finishCurrent: Boolean) {
        _navigationActionFlow.value = NavigationAction.NavigateIntent(intent, options, finishCurrent)
    }

    override fun navigateUp() {
        _navigationActionFlow.value = NavigationAction.NavigateUp
    }

    override fun resetNavigationAction() {
        // After the reset, an identical request counts as a new value, because a StateFlow emits
        // only when the value changes.
        _navigationActionFlow.value = null
    }
}
