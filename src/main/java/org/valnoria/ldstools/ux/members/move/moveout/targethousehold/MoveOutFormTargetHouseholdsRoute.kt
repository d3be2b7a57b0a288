/*
 * Defines the navigation destination for choosing a move-out record's target household, keyed by
 * one string id argument. routeDefinition gives the pattern the graph matches, and createRoute
 * builds a concrete path of the same shape, so the two strings must change together.
 */
package org.valnoria.ldstools.ux.members.move.moveout.targethousehold

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveOutFormTargetHouseholdsRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_household)

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // StringType means the id is read back as a String, which matches createRoute's parameter.
        argument(Arg.ID) { type = NavType.StringType }
    }

    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("leaderResources/record/move/out/${RouteUtil.defineArg(Arg.ID)}/targetHouseholds")

    /**
     * The id goes through RouteUtil.encodeArg before it fills the segment that routeDefinition
     * declares for Arg.ID.
     */
    fun createRoute(id: String): NavRoute =
        NavRoute("leaderResources/record/move/out/${RouteUtil.encodeArg(id)}/targetHouseholds")

    object Arg {
        const val ID = "id"
    }
}
