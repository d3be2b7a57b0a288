/*
 * Each ViewModelNavigator variant describes one navigation action and performs it on the
 * NavController or the Android Context when navigate is called. Every variant then calls
 * nav.resetNavigate(this) and passes itself as the argument. Variants that pop return the Boolean
 * from popBackStack, while Up, Navigate and NavigateIntent return null. Variants that both pop and
 * navigate always pop first, so the new destination is pushed onto the shortened back stack.
 */
package org.valnoria.ldstools.core.ui.nav

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import co.touchlab.kermit.Logger
import org.valnoria.ldstools.core.ui.getActivity

sealed interface ViewModelNavigator {
    /**
     * The result is null when the action has no success flag to report; otherwise it is the result
     * of the pop.
     */
    fun navigate(context: Context, controller: NavController, nav: ViewModelNav): Boolean?

    data object Up : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav): Boolean? =
            null.also {
                controller.navigateUp()
                nav.resetNavigate(this)
            }
    }

    /**
     * When popToRoute is null only the top entry is popped and inclusive is ignored; otherwise
     * entries are popped down to that route, and it is removed too when inclusive is true.
     */
    class Pop(private val popToRoute: String?, private val inclusive: Boolean) : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav) =
            (if (popToRoute != null) controller.popBackStack(popToRoute, inclusive)
            else controller.popBackStack())
                .also { nav.resetNavigate(this) }
    }

    class Navigate(val route: String, val navOptions: NavOptions?) : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav): Boolean? =
            null.also {
                controller.navigate(route, navOptions)
                nav.resetNavigate(this)
            }
    }

    class PopAndNavigate(
        private val route: String,
        private val navOptions: NavOptions?,
    ) : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav) =
            controller.popBackStack().also {
                controller.navigate(route, navOptions)
                nav.resetNavigate(this)
            }
    }

    class PopRouteAndNavigate(
        private val route: String,
        private val popToRoute: String,
        private val inclusive: Boolean,
        private val navOptions: NavOptions?,
    ) : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav) =
            controller.popBackStack(popToRoute, inclusive).also {
                controller.navigate(route, navOptions)
                nav.resetNavigate(this)
            }
    }

    class NavigateIntent(
        val intent: Intent,
        val options: Bundle?,
        val finishAffinity: Boolean,
    ) : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav): Boolean? =
            null.also {
                // finishAffinity runs only after startActivity returns without throwing. Only
                // ActivityNotFoundException is caught and logged, and resetNavigate is still
                // reached afterwards.
                try {
                    context.startActivity(intent, options)
                    if (finishAffinity) {
                        // If getActivity finds no Activity for this context, nothing is finished.
                        context.getActivity()?.finishAffinity()
                    }
                } catch (e: ActivityNotFoundException) {
                    Logger.e("Unable to launch intent", e)
                }
                nav.resetNavigate(this)
            }
    }

    class PopAndNavigateIntent(
        private val intent: Intent,
        private val options: Bundle?,
    ) : ViewModelNavigator {
        override fun navigate(context: Context, controller: NavController, nav: ViewModelNav) =
            controller.popBackStack().also {
                // The intent is started whether or not the pop removed anything, and the pop
                // result is what gets returned.
                context.startActivity(intent, options)
                nav.resetNavigate(this)
            }
    }
}
