/*
 * Sets up navigation to the move-in households screen: a route pattern with one string argument, a
 * builder for concrete routes, and a screen label.
 */
package org.valnoria.ldstools.ux.members.move.movein.household

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveInFormHouseholdsRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.records_moving_in)

    object Arg {
        const val ID = "id"
    }

    /**
     * This path must match the one createRoute builds, or the built routes won't match this
     * pattern.
     */
    override val routeDefinition =
        NavRouteDefinition("leaderResources/record/move/in/${RouteUtil.defineArg(Arg.ID)}/households")

    /**
     * The id is encoded before it goes into the path, e.g. leaderResources/record/move/in/<encoded
     * id>/households.
     */
    fun createRoute(id: String) =
        NavRoute("leaderResources/record/move/in/${RouteUtil.encodeArg(id)}/households")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Registers the placeholder named by Arg.ID as a string argument.
        argument(Arg.ID) { type = NavType.StringType }
    }

}
