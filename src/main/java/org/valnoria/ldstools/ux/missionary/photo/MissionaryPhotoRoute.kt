/*
 * Defines the navigation route for a missionary photo screen, keyed by one string UUID argument.
 * setupNav registers that argument as a string, and createRoute fills the same path pattern with
 * an encoded UUID.
 */
package org.valnoria.ldstools.ux.missionary.photo

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MissionaryPhotoRoute : NavFragmentRoute() {

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("missionary/photo/${RouteUtil.defineArg(Arg.UUID)}")

    object Arg {
        const val UUID = "uuid"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UUID) { type = NavType.StringType }
    }

    /**
     * This path prefix must match routeDefinition, or the built route will not resolve to this
     * destination.
     */
    fun createRoute(uuid: String): NavRoute = NavRoute("missionary/photo/${RouteUtil.encodeArg(uuid)}")
}
