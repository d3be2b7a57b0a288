/*
 * Describes the navigation route for the mission email screen: a route template with two optional
 * query arguments, two builders for concrete routes, and the argument types and defaults. The
 * screen's view model reads these same argument names from its saved state.
 */
package org.valnoria.ldstools.ux.email

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MissionEmailRoute : NavFragmentRoute() {

    object Arg {
        const val MISSION_ERA_UUID = "missionEraUuid"
        const val EMAIL_ID = "emailId"
    }

    override val routeDefinition =
        NavRouteDefinition("email/mission?${RouteUtil.defineOptionalArgs(Arg.MISSION_ERA_UUID, Arg.EMAIL_ID)}")

    /**
     * Builds a route for a new email, so no email id is passed.
     */
    fun createRoute(
        missionEraUuid: String? = null,
    ) = NavRoute(
        "email/mission?${RouteUtil.optionalArgs(Arg.MISSION_ERA_UUID to missionEraUuid)}"
    )

    /**
     * Builds a route that opens an existing email by its id.
     */
    fun createRoute(
        missionEraUuid: String,
        emailId: String,
    ) = NavRoute(
        "email/mission?${RouteUtil.optionalArgs(Arg.MISSION_ERA_UUID to missionEraUuid, Arg.EMAIL_ID to emailId)}"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Defaults to an empty string, so this argument is always present as a string even when
        // the route leaves it out.
        argument(Arg.MISSION_ERA_UUID) {
            type = NavType.StringType
            defaultValue = ""
        }
        // Null by default, so the destination sees no email id for a new draft.
        argument(Arg.EMAIL_ID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
}
