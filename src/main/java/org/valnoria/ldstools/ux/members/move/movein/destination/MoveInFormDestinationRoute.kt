/*
 * Defines navigation for the move-in destination screen. A route pattern has an id placeholder,
 * createRoute fills it in to build a concrete route, and setupNav declares that argument as a
 * string so the id can be read back.
 */
package org.valnoria.ldstools.ux.members.move.movein.destination

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveInFormDestinationRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.records_moving_in)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("leaderResources/record/move/in/" + RouteUtil.defineArg(Arg.ID) + "/destination")

    /**
     * Must keep the same path shape as routeDefinition, with the encoded id in the placeholder's
     * position, so that built routes match the declared pattern.
     */
    fun createRoute(id: String): NavRoute = NavRoute("leaderResources/record/move/in/" + RouteUtil.encodeArg(id) + "/destination")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) {
            type = NavType.StringType
        }
    }

    object Arg {
        const val ID = "id"
    }

}
