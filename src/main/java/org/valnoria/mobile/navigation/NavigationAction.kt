/*
 * The navigation requests a view model can make. They are run in the screen by navigate, which
 * needs a context and a NavController. Intent requests start an activity instead of using the
 * controller.
 */
package org.valnoria.mobile.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * One navigation request of a view model, carried out by the screen that holds the NavController.
 */
sealed class NavigationAction {
    data class Navigate(val route: NavigationRoute, val popBackStack: Boolean = false, val navOptions: NavOptions? = null) : NavigationAction()
    data class NavigateRoute(val route: NavRoute, val popBackStack: Boolean = false, val navOptions: NavOptions? = null) : NavigationAction()
    data class NavigateIntent(val intent: Intent, val options: Bundle? = null, val finishCurrent: Boolean = false) : NavigationAction()
    data object NavigateUp : NavigationAction()
}

/**
 * Carries out the action, then calls resetNavigationAction so the same request is not repeated.
 */
fun NavigationAction.navigate(context: Context, navController: NavController, resetNavigationAction: () -> Unit) {
    when (this) {
        is NavigationAction.Navigate -> {
            // Popping first makes the new destination replace the current one on the back stack.
            if (popBackStack) navController.popBackStack()
            navController.navigate(route, navOptions)
        }
        is NavigationAction.NavigateRoute -> {
            if (popBackStack) navController.popBackStack()
            navController.navigate(route, navOptions)
        }
        is NavigationAction.NavigateIntent -> {
            context.startActivity(intent, options)
            // finish is skipped when the context is not an Activity.
            if (finishCurrent) (context as? Activity)?.finish()
        }
        NavigationAction.NavigateUp -> navController.navigateUp()
    }
    // The request is cleared only after the navigation call returns. If that call throws, the
    // reset is not reached.
    resetNavigationAction()
}
