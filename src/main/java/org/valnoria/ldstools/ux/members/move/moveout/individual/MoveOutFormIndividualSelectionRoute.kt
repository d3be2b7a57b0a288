/*
 * Defines the navigation destination for picking household members in a move-out record.
 * routeDefinition gives the path pattern with id and householdUuid placeholders, setupNav declares
 * both as string arguments, and createRoute fills the same path with real values. The literal
 * segments in routeDefinition and createRoute must stay identical, or built routes will not match
 * the destination.
 */
package org.valnoria.ldstools.ux.members.move.moveout.individual

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveOutFormIndividualSelectionRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_household_members)

    override val routeDefinition = NavRouteDefinition("leaderResources/record/move/out/" + RouteUtil.defineArg(Arg.ID) + "/households/" + RouteUtil.defineArg(Arg.HOUSEHOLD_UUID))
    fun createRoute(id: String, householdUuid: String): NavRoute = NavRoute("leaderResources/record/move/out/" + RouteUtil.encodeArg(id) + "/households/" + RouteUtil.encodeArg(householdUuid))
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) { type = NavType.StringType }
        argument(Arg.HOUSEHOLD_UUID) { type = NavType.StringType }
    }

    /**
     * These keys are used both as path placeholders and as declared argument names, so one
     * constant keeps each pair matched.
     */
    object Arg {
        const val ID = "id"
        const val HOUSEHOLD_UUID = "householdUuid"
    }
}
