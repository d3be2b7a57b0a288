/*
 * Defines the missionary screen's navigation route with one optional page argument.
 * routeDefinition declares the route pattern and createRoute builds a concrete route to navigate
 * to. setupNav registers the argument as a MissionaryPages enum, so all three must share the
 * Arg.PAGE key.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.ux.missionary.list.MissionaryPages
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MissionaryRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition(
        "missionary?${
            RouteUtil.defineOptionalArgs(
                Arg.PAGE
            )
        }"
    )

    fun createRoute(
        page: MissionaryPages? = null,
    ) = NavRoute(
        "missionary?${
            RouteUtil.optionalArgs(
                Arg.PAGE to page
            )
        }"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.PAGE) {
            type = NavType.EnumType(MissionaryPages::class.java)
            // A route that carries no page value opens the referrals page.
            defaultValue = MissionaryPages.REFERRALS
        }
    }

    object Arg {
        const val PAGE = "page"
    }
}
