/*
 * Builds the navigation route for a map location details screen. The route pattern has the
 * location id as a path segment and the name as an optional query argument. createRoute fills the
 * same pattern with real values, and setupNav declares both arguments as strings. createRoute and
 * routeDefinition must keep the same path and argument names, or the destination will not match.
 */
package org.valnoria.ldstools.ux.meetinghouse

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MapsLocationDetailsRoute : NavFragmentRoute() {
    object Arg {
        const val LOCATION_NAME = "locationName"
        const val LOCATION_ID = "locationId"
    }

    // The label is filled in from the locationName argument
    override fun getLabel(context: Context): String = RouteUtil.defineArg(Arg.LOCATION_NAME)

    /**
     * The id is a required path segment and the name is an optional query argument, so a route
     * without a name still matches.
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("maps/location/${RouteUtil.defineArg(Arg.LOCATION_ID)}?${RouteUtil.defineOptionalArgs(Arg.LOCATION_NAME)}")

    /**
     * The id goes through RouteUtil.encodeArg before it is placed in the path. The name is passed
     * as a key/value pair under the same Arg.LOCATION_NAME key that the pattern declares.
     */
    fun createRoute(
        locationId: String,
        locationName: String,
    ) = NavRoute("maps/location/${RouteUtil.encodeArg(locationId)}?${RouteUtil.optionalArgs(Arg.LOCATION_NAME to locationName)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.LOCATION_NAME) {
            type = NavType.StringType
        }
        argument(Arg.LOCATION_ID) {
            type = NavType.StringType
        }
    }
}
