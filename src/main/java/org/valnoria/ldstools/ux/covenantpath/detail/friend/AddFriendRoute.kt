/*
 * Declares the navigation route to the add-friend screen for one progress record. routeDefinition
 * holds the pattern with placeholders, createRoute fills them in, and setupNav types each argument
 * so navigation parses them back.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object AddFriendRoute : NavFragmentRoute() {

    /**
     * This pattern must match createRoute's literal path segment by segment, or created routes
     * won't resolve here.
     */
    override val routeDefinition =
        NavRouteDefinition(
            "leaderResources/progressRecord/" +
                    "${RouteUtil.defineArg(Arg.RECORD_ID)}/addFriend/" +
                    RouteUtil.defineArg(Arg.IS_USER)
        )

    /**
     * Only recordId is encoded; isUser becomes "true" or "false", which BoolType parses.
     */
    fun createRoute(recordId: String, isUser: Boolean): NavRoute =
        NavRoute("leaderResources/progressRecord/${RouteUtil.encodeArg(recordId)}/addFriend/$isUser")

    object Arg {
        const val RECORD_ID = "recordId"
        const val IS_USER = "isUser"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.RECORD_ID) { type = NavType.StringType }
        argument(Arg.IS_USER) { type = NavType.BoolType }
    }
}
