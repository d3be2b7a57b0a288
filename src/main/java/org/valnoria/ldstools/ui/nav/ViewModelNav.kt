package org.valnoria.ldstools.ui.nav

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.navigation.NavRoute

/**
 * Lets a view model request navigation without holding a controller; the request waits on
 * navigatorFlow until HandleNavigation performs it.
 */
interface ViewModelNav {
    fun navigate(route: String, popAndNavigate: Boolean = false, options: NavOptions? = null)
    fun navigate(route: String, popToRoute: String, inclusive: Boolean = true, options: NavOptions? = null)
    fun navigate(route: NavRoute, popBackStack: Boolean = false) = navigate(route.value, popBackStack)
    fun navigate(intent: Intent, popAndNavigate: Boolean = false, clearTask: Boolean = false, bundle: Bundle? = null)
    fun navigateUp()
    fun resetNavigate(viewModelNavigator: ViewModelNavigator)
    fun popBackStack(route: String? = null, inclusive: Boolean = false)

    /** Null means no navigation is pending. */
    val navigatorFlow: StateFlow<ViewModelNavigator?>
}
