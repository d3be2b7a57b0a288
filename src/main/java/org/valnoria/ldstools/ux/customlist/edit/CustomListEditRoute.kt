/*
 * Defines the navigation destination for editing one custom list. The list UUID travels in the
 * path as a string argument: createRoute encodes it into the path, and setupNav declares it.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CustomListEditRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("customLists/${RouteUtil.defineArg(Arg.LIST_UUID)}/edit")

    /**
     * Fills in the same path pattern as routeDefinition, so the two strings must stay in step.
     */
    fun createRoute(listUuid: String) = NavRoute("customLists/${RouteUtil.encodeArg(listUuid)}/edit")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.LIST_UUID) { type = NavType.StringType }
    }

    object Arg {
        const val LIST_UUID = "listUuid"
    }
}
