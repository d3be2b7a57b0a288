/*
 * Defines the navigation destination for a returned missionary's photo, keyed by a mission era
 * UUID and an individual UUID as two string path segments. createRoute encodes both values and
 * must keep the order that routeDefinition uses.
 */
package org.valnoria.ldstools.ux.photo.returnedmissionary

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ReturnedMissionaryPhotoRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition(
        "photo/returnedMissionary/" + RouteUtil.defineArg(Arg.MISSION_ERA_UUID) + "/" + RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)
    )

    fun createRoute(missionErUuid: String, individualUuid: String): NavRoute =
        NavRoute("photo/returnedMissionary/" + RouteUtil.encodeArg(missionErUuid) + "/" + RouteUtil.encodeArg(individualUuid))

    /**
     * Both arguments are declared as strings and match the Arg names used as placeholders in
     * routeDefinition.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.MISSION_ERA_UUID) { type = NavType.StringType }
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
    }

    object Arg {
        const val MISSION_ERA_UUID = "missionEraUuid"
        const val INDIVIDUAL_UUID = "individualUuid"
    }
}
