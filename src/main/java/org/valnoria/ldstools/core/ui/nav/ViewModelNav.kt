/*
 * Lets a view model ask for navigation without holding a NavController, and lets a composable
 * carry those requests out. A view model calls the ViewModelNav methods, which publish a
 * ViewModelNavigator on navigatorFlow. HandleNavigation collects that flow and runs each new value
 * against the NavController with the current Context, passing viewModelNav along.
 * HandleViewModelNavigation does the same for NavigationAction values from a ViewModelNavigation.
 */
package org.valnoria.ldstools.core.ui.nav

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import org.valnoria.mobile.navigation.NavigationAction
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.navigate

interface ViewModelNav {
    fun navigate(route: String, popAndNavigate: Boolean = false, options: NavOptions? = null)
    fun navigate(route: String, popToRoute: String, inclusive: Boolean = true, options: NavOptions? = null)
    fun navigate(intent: Intent, popAndNavigate: Boolean = false, clearTask: Boolean = false, bundle: Bundle? = null)
    fun resetNavigate(viewModelNavigator: ViewModelNavigator)
    fun popBackStack(route: String? = null, inclusive: Boolean = false)

    /**
     * Holds the pending request, or null when none is pending; HandleNavigation reads it by
     * default.
     */
    val navigatorFlow: StateFlow<ViewModelNavigator?>
}

/**
 * Binds a composable [NavController] with the passed in [ViewModelNav] to handle jetpack navigation actions.
 */
@Composable
fun HandleNavigation(
    viewModelNav: ViewModelNav,
    navController: NavController,
    flow: StateFlow<ViewModelNavigator?> = viewModelNav.navigatorFlow,
) {
    // collectAsState recomposes this function whenever the flow emits, which feeds the new value
    // into the effect key below.
    val navigator by flow.collectAsState()
    val context = LocalContext.current
    // Keyed on the navigator, so the effect restarts only when a different value arrives; a null
    // value still launches it but does nothing.
    LaunchedEffect(navigator) {
        navigator?.navigate(context, navController, viewModelNav)
    }
}

@Composable
fun HandleViewModelNavigation(
    viewModelNav: ViewModelNavigation,
    navController: NavController,
    flow: StateFlow<NavigationAction?> = viewModelNav.navigationActionFlow,
) {
    val action by flow.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(action) {
        // Hands over resetNavigationAction as a function reference rather than the whole
        // viewModelNav object.
        action?.let { it.navigate(context, navController, viewModelNav::resetNavigationAction) }
    }
}
