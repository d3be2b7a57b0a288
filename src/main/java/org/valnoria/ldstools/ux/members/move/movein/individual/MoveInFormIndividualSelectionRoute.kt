/*
 * Describes the route for picking household members during a move-in. The route takes two string
 * arguments: an id and a household UUID.
 */
package org.valnoria.ldstools.ux.members.move.movein.individual

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveInFormIndividualSelectionRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_household_members)

    /**
     * Must match createRoute segment for segment. For example, createRoute("42", "abc") should
     * fill this pattern as in/42/households/abc, after encoding.
     */
    override val routeDefinition = NavRouteDefinition(
        "leaderResources/record/move/in" +
                "/" + RouteUtil.defineArg(Arg.ID) +
                "/households" +
                "/" + RouteUtil.defineArg(Arg.HOUSEHOLD_UUID)
    )

    fun createRoute(id: String, householdUuid: String) = NavRoute(
        "leaderResources/record/move/in" +
                "/" + RouteUtil.encodeArg(id) +
                "/households" +
                "/" + RouteUtil.encodeArg(householdUuid)
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Both arguments are registered as strings, matching the String parameters of createRoute.
        argument(Arg.ID) { type = NavType.StringType }
        argument(Arg.HOUSEHOLD_UUID) { type = NavType.StringType }
    }

    /**
     * These names fill the argument slots in routeDefinition and the registrations in setupNav.
     */
    object Arg {
        const val ID = "id"
        const val HOUSEHOLD_UUID = "householdUuid"
    }
}
