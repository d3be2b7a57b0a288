/*
 * Defines the navigation route for the move-out review screen. It provides a path template with
 * one string id argument, a builder for concrete paths, and the localized title.
 */
package org.valnoria.ldstools.ux.members.move.moveout.review

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

internal object MoveOutFormReviewRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.review_and_submit)

    override val routeDefinition = NavRouteDefinition(
        "leaderResources/record/move/out/${RouteUtil.defineArg(Arg.ID)}/review"
    )

    /**
     * Encodes the id with RouteUtil so that it fills the same path slot that routeDefinition
     * declares for Arg.ID.
     */
    fun createRoute(id: String) = NavRoute("leaderResources/record/move/out/${RouteUtil.encodeArg(id)}/review")

    object Arg { const val ID = "id" }

    /**
     * Registers id as a string argument. The review view model reads the same "id" key back from
     * saved state.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) { type = NavType.StringType }
    }
}
