/*
 * Represents one-shot navigation commands as a sealed set of variants. Each variant runs its step
 * against the NavController or starts an Activity from the Context, then passes itself to
 * resetNavigate on the ViewModelNav it was given. Variants that pop hand back the popBackStack
 * Boolean. Up, Navigate and NavigateIntent always return null, whatever happened to the back
 * stack.
 */
package org.valnoria.ldstools.ui.nav

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import co.touchlab.kermit.Logger
import org.valnoria.ldstools.ui.compose.getActivity

sealed interface ViewModelNavigator {
    /**
     * Performs the navigation and resets it on [viewModelNav].
     * Returns the result of popping the back stack, or null if no pop happened.
     */
    fun navigate(context: Context, navController: NavController, viewModelNav: ViewModelNav): Boolean?

    object Up : ViewModelNavigator {
        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            // The Boolean from navigateUp is discarded, so this variant returns null even when it
            // leaves the current screen.
            navController.navigateUp()
            viewModelNav.resetNavigate(this)
            return null
        }
    }

    class PopRouteAndNavigate(
        val route: String,
        val popToRoute: String,
        val inclusive: Boolean = false,
        val navOptions: NavOptions? = null,
    ) : ViewModelNavigator {
        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            // Pops down to popToRoute without saving state, and also removes popToRoute itself
            // when inclusive is true. The push below runs whether or not the route was found, and
            // a false from this pop is what the method returns.
            val result = navController.popBackStack(popToRoute, inclusive, false)
            navController.navigate(route, navOptions)
            viewModelNav.resetNavigate(this)
            return result
        }
    }

    class PopAndNavigate(
        val route: String,
        val navOptions: NavOptions? = null,
    ) : ViewModelNavigator {

        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            // Removes only the top entry, so route takes the current screen's place; if nothing
            // could be popped, navigation still happens and false is returned.
            val result = navController.popBackStack()
            navController.navigate(route, navOptions)
            viewModelNav.resetNavigate(this)
            return result
        }
    }

    class Pop(val popToRoute: String?, val inclusive: Boolean = false) : ViewModelNavigator {
        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            // The elvis fallback applies only when popToRoute is null, since popBackStack(route,
            // ...) yields a non-null Boolean. For example, Pop(null) drops just the top entry,
            // while Pop("home", inclusive = true) drops everything above home and home itself.
            val result = popToRoute?.let { route ->
                navController.popBackStack(
                    route = route, inclusive = inclusive, saveState = false
                )
            } ?: navController.popBackStack()
            viewModelNav.resetNavigate(this)
            return result
        }
    }

    class Navigate(val route: String, val navOptions: NavOptions? = null) : ViewModelNavigator {
        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            navController.navigate(route = route, navOptions = navOptions)
            viewModelNav.resetNavigate(this)
            return null
        }
    }

    class PopAndNavigateIntent(val intent: Intent, val options: Bundle? = null) :
        ViewModelNavigator {
        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            // The current destination is popped before the Activity launches, so that pop stands
            // even if startActivity throws.
            val result = navController.popBackStack()
            context.startActivity(intent, options)
            viewModelNav.resetNavigate(this)
            return result
        }
    }

    class NavigateIntent(
        val intent: Intent,
        val finishAffinity: Boolean = false,
        val options: Bundle? = null
    ) :
        ViewModelNavigator {
        override fun navigate(
            context: Context,
            navController: NavController,
            viewModelNav: ViewModelNav
        ): Boolean? {
            try {
                context.startActivity(intent, options)
                // finishAffinity is reached only after startActivity returned, and nothing is
                // finished when the context does not resolve to an Activity.
                if (finishAffinity) {
                    context.getActivity()?.finishAffinity()
                }
            } catch (e: ActivityNotFoundException) {
                // An ActivityNotFoundException is only logged, so control continues to the reset
                // below and null is returned as usual.
                Logger.e(e) { "Unable to launch intent" }
            }
            viewModelNav.resetNavigate(this)
            return null
        }
    }
}
