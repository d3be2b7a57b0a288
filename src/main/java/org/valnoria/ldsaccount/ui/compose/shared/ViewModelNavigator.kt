/*
 * Describes navigation requests as objects that run against a Context and NavController. Each
 * subclass does its own back-stack pops, route pushes or activity starts, then passes itself to
 * SignInViewModelNav.resetNavigate. The Boolean result is the popBackStack outcome for variants
 * that pop and false for the rest.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import co.touchlab.kermit.Logger

sealed class ViewModelNavigator {
    /**
     * Returns whether a pop changed the back stack; variants that never pop always return false.
     */
    abstract fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean

    class Pop(
        private val popToRoute: String?,
        private val inclusive: Boolean = false
    ) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // A non-null route pops back to that route, and removes the route itself too when
            // inclusive is true. A null route pops only the top entry. resetNavigate runs whether
            // or not anything was popped.
            return (popToRoute?.let { navController.popBackStack(popToRoute, inclusive) } ?: navController.popBackStack())
                .also {
                    viewModelNav.resetNavigate(this)
                }
        }
    }

    class Navigate(private val route: String) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // The result is always false. The route is pushed first, then the reset follows.
            return false.also {
                navController.navigate(route)
                viewModelNav.resetNavigate(this)
            }
        }
    }

    class NavigateWithOptions(private val route: String, private val navOptions: NavOptions) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            return false.also {
                navController.navigate(route, navOptions)
                viewModelNav.resetNavigate(this)
            }
        }
    }

    class PopAndNavigate(private val route: String) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // The route is pushed even when popBackStack returned false, so it lands on whatever
            // remains. Only the pop result is returned.
            return navController.popBackStack()
                .also {
                    navController.navigate(route)
                    viewModelNav.resetNavigate(this)
                }
        }
    }

    class PopWithResult(
        private val popToRoute: String?,
        private val inclusive: Boolean = false,
        private val resultValues: List<PopResultKeyValue>,
    ) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // Set the back stack entry savedStateHandle
            resultValues.forEach { resultValue ->
                navController.previousBackStackEntry?.savedStateHandle?.set(resultValue.key, resultValue.value)
            }
            return (popToRoute?.let { navController.popBackStack(popToRoute, inclusive) } ?: navController.popBackStack())
                .also {
                    viewModelNav.resetNavigate(this)
                }
        }
    }

    class NavigateMultiple(private val routes: List<String>) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            return false.also {
                // Routes are pushed in list order, so the last one ends on top. An empty list only
                // resets.
                routes.forEach { route ->
                    navController.navigate(route)
                }
                viewModelNav.resetNavigate(this)
            }
        }
    }

    class NavigateIntent(val intent: Intent, val options: Bundle? = null) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // Exceptions from startActivity, such as ActivityNotFoundException, are logged with
            // the intent's data URI and swallowed, so the reset still runs.
            try {
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${intent.data})" }
            }
            viewModelNav.resetNavigate(this)
            return false
        }
    }

    class PopAndNavigateIntent(val intent: Intent, val options: Bundle? = null) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // The activity starts regardless of the pop result.
            return navController.popBackStack()
                .also {
                    try {
                        context.startActivity(intent, options)
                    } catch (e: Exception) {
                        Logger.e(e) { "Failed to startActivity for intent (${intent.data})" }
                    }
                    viewModelNav.resetNavigate(this)
                }
        }
    }
}
