/*
 * Defines the navigation route for reviewing and submitting a move-in record identified by a
 * string id. createRoute builds a concrete path for one id, and routeDefinition gives the matching
 * pattern with an id placeholder. setupNav registers that placeholder as a string argument.
 */
package org.valnoria.ldstools.ux.members.move.movein.review

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveInFormReviewRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.review_and_submit)

    object Arg {
        const val ID = "id"
    }

    /**
     * For example, id "42" gives leaderResources/record/move/in/<encodeArg("42")>/review. The
     * literal segments must stay identical to routeDefinition, or the destination will not match.
     */
    fun createRoute(
        id: String,
    ) = NavRoute("leaderResources/record/move/in/${RouteUtil.encodeArg(id)}/review")

    override val routeDefinition: NavRouteDefinition
        get() = NavRouteDefinition("leaderResources/record/move/in/${RouteUtil.defineArg(Arg.ID)}/review")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Declares the id argument named in routeDefinition as a string, so the destination can
        // read it back from its arguments.
        argument(Arg.ID) { type = NavType.StringType }
    }
}
