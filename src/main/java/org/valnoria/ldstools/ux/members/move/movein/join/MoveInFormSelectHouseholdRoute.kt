/*
 * Defines the navigation route for the screen that picks an existing household to join during a
 * move-in, keyed by a move request id. The route pattern and createRoute build the same path, one
 * with an argument placeholder and one with the encoded id. setupNav declares that argument as a
 * string so the screen's ViewModel can read it from saved state.
 */
package org.valnoria.ldstools.ux.members.move.movein.join

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveInFormSelectHouseholdRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.join_to_existing_household)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("leaderResources/record/move/in/${RouteUtil.defineArg(Arg.ID)}/join/household")

    object Arg {
        const val ID = "id"
    }


    fun createRoute(
        id: String,
    ): NavRoute {
        // This path must stay in step with the pattern in routeDefinition, or the built route will
        // not match this destination.
        return NavRoute("leaderResources/record/move/in/${RouteUtil.encodeArg(id)}/join/household")
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) { type = NavType.StringType }
    }
}
