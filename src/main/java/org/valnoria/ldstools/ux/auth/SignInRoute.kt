/*
 * Describes the sign-in navigation route. A pattern with three optional boolean arguments is
 * matched by createRoute, which fills in the same arguments to build a concrete route. setupNav
 * declares each argument as a boolean defaulting to false, so any argument not given to
 * createRoute reads as false at the destination.
 */
package org.valnoria.ldstools.ux.auth

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.NavActivityRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SignInRoute : NavActivityRoute() {
    /**
     * The pattern and createRoute both begin with "signIn?" and use the same Arg names, so they
     * must be changed together or the routes that createRoute builds will not match this
     * definition.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("signIn?${RouteUtil.defineOptionalArgs(Arg.SIMPLE_SIGN_IN, Arg.SHOW_WARNING_IF_CANCEL, Arg.SHOW_DEFAULT_ACTIVITY_ON_BACK)}")

    override fun getLabel(context: Context): String = context.getString(R.string.app_name)

    /**
     * Each pair is handed to RouteUtil.optionalArgs, which decides how a null value is written. On
     * the receiving side, setupNav's defaults make an argument that was left out read as false.
     */
    fun createRoute(simpleSignIn: Boolean? = null, showWarningIfCancel: Boolean? = null, showDefaultActivityOnBack: Boolean? = null): NavRoute {
        return NavRoute(
            "signIn?${
                RouteUtil.optionalArgs(
                    Arg.SIMPLE_SIGN_IN to simpleSignIn,
                    Arg.SHOW_WARNING_IF_CANCEL to showWarningIfCancel,
                    Arg.SHOW_DEFAULT_ACTIVITY_ON_BACK to showDefaultActivityOnBack,
                )
            }"
        )
    }

    override fun NavDestinationBuilder<out NavDestination>.setupNav() {
        argument(Arg.SIMPLE_SIGN_IN) {
            type = NavType.BoolType
            defaultValue = false
        }
        argument(Arg.SHOW_WARNING_IF_CANCEL) {
            type = NavType.BoolType
            defaultValue = false
        }
        argument(Arg.SHOW_DEFAULT_ACTIVITY_ON_BACK) {
            type = NavType.BoolType
            defaultValue = false
        }
    }

    /**
     * These key strings are shared by the route pattern, createRoute and setupNav.
     */
    object Arg {
        const val SIMPLE_SIGN_IN = "simpleSignIn"
        const val SHOW_WARNING_IF_CANCEL = "showWarningIfCancel"
        const val SHOW_DEFAULT_ACTIVITY_ON_BACK = "showDefaultActivityOnBack"
    }
}
