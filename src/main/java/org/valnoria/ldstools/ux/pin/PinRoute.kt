/*
 * Defines the navigation route for the PIN screen, whose single path segment carries a PinMode by
 * its enum name.
 */
package org.valnoria.ldstools.ux.pin

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object PinRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("pin/" + RouteUtil.defineArg(Arg.MODE))

    /**
     * The segment is parsed back as PinMode by setupNav, so it must be an enum constant name; with
     * no argument the route opens in NORMAL mode.
     */
    fun createRoute(mode: PinMode = PinMode.NORMAL): NavRoute = NavRoute("pin/${mode.name}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.MODE) {
            type = NavType.EnumType(PinMode::class.java)
        }
    }

    object Arg {
        const val MODE = "mode"
    }
}
