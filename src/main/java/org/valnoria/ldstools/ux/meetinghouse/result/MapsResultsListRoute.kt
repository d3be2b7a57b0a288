/*
 * Defines a navigation route to a results list that carries an id and a title as path arguments.
 * The route pattern declares both as placeholders, createRoute fills them with encoded values, and
 * setupNav registers both as strings.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MapsResultsListRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("maps/results/${RouteUtil.defineArg(Arg.ID)}/title/${RouteUtil.defineArg(Arg.TITLE)}")

    /**
     * The literal segments here must stay identical to routeDefinition, or the built route will
     * not match this destination.
     */
    fun createRoute(id: String, title: String): NavRoute =
        NavRoute("maps/results/${RouteUtil.encodeArg(id)}/title/${RouteUtil.encodeArg(title)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) { type = NavType.StringType }
        argument(Arg.TITLE) { type = NavType.StringType }
    }

    /**
     * Returns the same placeholder text that defineArg puts into the route pattern; context is not
     * used.
     */
    override fun getLabel(context: Context): String = RouteUtil.defineArg(Arg.TITLE)

    object Arg {
        const val ID = "id"
        const val TITLE = "title"
    }
}
