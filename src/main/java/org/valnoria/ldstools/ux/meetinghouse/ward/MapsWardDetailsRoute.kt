/*
 * Defines the navigation route to a ward's details, carrying a Long unit number and a String unit
 * name. The pattern, argument types and createRoute must agree segment by segment.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MapsWardDetailsRoute : NavFragmentRoute() {

    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("maps/ward/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/name/${RouteUtil.defineArg(Arg.UNIT_NAME)}")

    override fun getLabel(context: Context): String = RouteUtil.defineArg(Arg.UNIT_NAME)

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val UNIT_NAME = "unitName"
    }

    /**
     * The declared types decide how path segments parse: "42" becomes a Long for UNIT_NUMBER.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.UNIT_NAME) { type = NavType.StringType }
    }

    /**
     * For example, unit 42 gives "maps/ward/42/name/" followed by the encoded name. Only the name
     * passes through encodeArg.
     */
    fun createRoute(unitNumber: Long, unitName: String): NavRoute =
        NavRoute("maps/ward/$unitNumber/name/${RouteUtil.encodeArg(unitName)}")
}
