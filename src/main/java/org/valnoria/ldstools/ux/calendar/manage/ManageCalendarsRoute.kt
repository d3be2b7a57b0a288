/*
 * Declares the navigation route for managing calendars. It has a fixed path with no arguments, and
 * setupNav adds nothing to the destination.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object ManageCalendarsRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition("""calendars/manage""")

    /**
     * Builds the same literal path as routeDefinition, so the two strings must be changed
     * together.
     */
    fun createRoute() = NavRoute("""calendars/manage""")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
    }
}
