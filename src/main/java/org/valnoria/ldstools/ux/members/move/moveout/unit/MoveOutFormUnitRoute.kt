/*
 * Defines the navigation destination for choosing a move-out record's unit, keyed by one string
 * id. The pattern in routeDefinition and the path from createRoute share the same segments, ending
 * in "unit", so they must change together.
 */
package org.valnoria.ldstools.ux.members.move.moveout.unit

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveOutFormUnitRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_unit)

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // The id is read back as a String.
        argument(Arg.ID) { type = NavType.StringType }
    }

    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("leaderResources/record/move/out/${RouteUtil.defineArg(Arg.ID)}/unit")

    /**
     * The id is passed through RouteUtil.encodeArg before it is placed in the id segment of the
     * path.
     */
    fun createRoute(id: String): NavRoute =
        NavRoute("leaderResources/record/move/out/${RouteUtil.encodeArg(id)}/unit")

    object Arg {
        const val ID = "id"
    }
}
