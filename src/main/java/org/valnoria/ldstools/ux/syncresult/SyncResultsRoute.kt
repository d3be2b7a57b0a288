/*
 * Defines the navigation route to the sync result screen, which takes one optional Boolean proxy
 * argument.
 */
package org.valnoria.ldstools.ux.syncresult

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SyncResultsRoute : NavFragmentRoute() {

    /**
     * The pattern and createRoute share the autoUpdate/result base path, and if they diverge,
     * built routes will no longer match this destination.
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("autoUpdate/result?${RouteUtil.defineOptionalArgs(SyncResultsRoute.Arg.PROXY)}")

    fun createRoute(
        proxy: Boolean = false,
    ): NavRoute = NavRoute("autoUpdate/result?${RouteUtil.optionalArgs(SyncResultsRoute.Arg.PROXY to proxy)}")

    object Arg {
        const val INDIVIDUAL_UUID = "individualUuid"
        const val UNIT_NUMBER = "unitNumber"
        const val PROXY = "proxy"
    }

    /**
     * Declaring proxy as a Boolean that defaults to false lets a route without the query argument
     * still resolve, matching createRoute's default.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(SyncResultsRoute.Arg.PROXY) {
            type = NavType.BoolType
            defaultValue = false
        }
    }
}
