/*
 * Defines the navigation destination for one record's move-out destination: a path pattern with an
 * id placeholder, a builder for concrete paths, the argument's string type and a label from
 * resources.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveOutFormDestinationRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.records_moving_out)

    override val routeDefinition = NavRouteDefinition("leaderResources/record/move/out/${RouteUtil.defineArg(Arg.ID)}/destination")

    /**
     * Must keep the pattern's segments; the id is encoded by RouteUtil.encodeArg before it goes
     * between out and destination.
     */
    fun createRoute(id: String): NavRoute =
        NavRoute("leaderResources/record/move/out/${RouteUtil.encodeArg(id)}/destination")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Declares the Arg.ID placeholder as a string, to match the pattern.
        argument(Arg.ID) {
            type = NavType.StringType
        }
    }

    object Arg {
        const val ID = "id"
    }
}
