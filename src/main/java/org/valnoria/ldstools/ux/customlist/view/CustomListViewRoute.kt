/*
 * Defines the navigation route for one custom list, keyed by the list's uuid as a single string
 * argument.
 */
package org.valnoria.ldstools.ux.customlist.view

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CustomListViewRoute : NavFragmentRoute() {

    /**
     * This pattern and createRoute share the "customLists/" prefix and must stay in step, so a
     * built route matches this definition.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("customLists/" + RouteUtil.defineArg(Arg.LIST_UUID))

    fun createRoute(listUuid: String): NavRoute = NavRoute("customLists/" + RouteUtil.encodeArg(listUuid))

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Declares the uuid as a string argument that the destination reads under Arg.LIST_UUID.
        argument(Arg.LIST_UUID) {
            type = NavType.StringType
        }
    }

    object Arg {
        const val LIST_UUID = "listUuid"
    }

}
