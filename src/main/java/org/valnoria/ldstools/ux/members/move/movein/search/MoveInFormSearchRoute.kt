/*
 * Defines the navigation route for searching records to move in, for one string id. It has the
 * same path shape as the review route except for its last segment, search. createRoute and
 * routeDefinition must keep matching segments, and setupNav types the id as a string.
 */
package org.valnoria.ldstools.ux.members.move.movein.search

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveInFormSearchRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.records_moving_in)

    object Arg {
        const val ID = "id"
    }

    /**
     * For example, id "42" gives leaderResources/record/move/in/<encodeArg("42")>/search.
     */
    fun createRoute(
        id: String,
    ) = NavRoute("leaderResources/record/move/in/${RouteUtil.encodeArg(id)}/search")

    override val routeDefinition: NavRouteDefinition
        get() = NavRouteDefinition("leaderResources/record/move/in/${RouteUtil.defineArg(Arg.ID)}/search")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Registers the id placeholder from routeDefinition as a string argument.
        argument(Arg.ID) { type = NavType.StringType }
    }
}
