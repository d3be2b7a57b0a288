/*
 * Defines navigation to a returned missionary's profile, identified by two string path arguments:
 * the mission era UUID and the missionary UUID. setupNav declares both arguments, routeDefinition
 * gives the matching pattern, and createRoute fills it with concrete ids.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ReturnedMissionaryProfileRoute : NavFragmentRoute() {
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.MISSION_ERA_UUID) { type = NavType.StringType }
        argument(Arg.MISSIONARY_UUID) { type = NavType.StringType }
    }

    /**
     * The pattern and createRoute share the literal segments "directory/mission/" and
     * "/missionary/", in the same order. Changing either side alone stops built routes from
     * matching.
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition(
            "directory/mission/" + RouteUtil.defineArg(Arg.MISSION_ERA_UUID) +
                "/missionary/" + RouteUtil.defineArg(Arg.MISSIONARY_UUID),
        )

    fun createRoute(
        missionEraUuid: String,
        returnedMissionaryUuid: String,
    ): NavRoute =
        NavRoute(
            "directory/mission/" + RouteUtil.encodeArg(missionEraUuid) +
                "/missionary/" + RouteUtil.encodeArg(returnedMissionaryUuid),
        )

    /**
     * These argument names are shared by setupNav and the route pattern, so both must change
     * together.
     */
    object Arg {
        const val MISSION_ERA_UUID = "MISSION_ERA_UUID"
        const val MISSIONARY_UUID = "MISSIONARY_UUID"
    }
}
