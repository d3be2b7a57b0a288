/*
 * Declares the navigation route for one calendar event, keyed by a Long event id that the route
 * definition, createRoute and setupNav must all agree on.
 */
package org.valnoria.ldstools.ux.calendar.event

import androidx.compose.runtime.Stable
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

@Stable
object CalendarEventRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition("calendar/event/${RouteUtil.defineArg(Arg.EVENT_ID)}")

    object Arg {
        const val EVENT_ID = "eventId"
    }

    /**
     * Must keep the same prefix as the definition above; for example, id 42 gives
     * calendar/event/42.
     */
    fun createRoute(eventId: Long) = NavRoute("calendar/event/$eventId")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // LongType makes navigation parse the path segment as a Long rather than a String.
        argument(Arg.EVENT_ID) {
            type = NavType.LongType
        }
    }


}
