/*
 * Defines the organizations navigation route, which takes two optional string arguments: an org
 * UUID and its type. createRoute builds a concrete route from these values. setupNav registers
 * both arguments as nullable strings.
 */
package org.valnoria.ldstools.ux.organization

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object OrganizationRoute : NavFragmentRoute() {

    /**
     * The pattern declares both keys from Arg as optional arguments, matching the names registered
     * in setupNav.
     */
    override val routeDefinition = NavRouteDefinition("organizations?" + RouteUtil.defineOptionalArgs(Arg.UUID, Arg.TYPE))

    fun createRoute(
        orgUuid: String? = null,
        orgType: String? = null,
    ): NavRoute {
        // An org UUID is only valid together with its type
        require(orgUuid == null || orgType != null) { "Missing Org Type" }
        return NavRoute("organizations?" + RouteUtil.optionalArgs(Arg.UUID to orgUuid, Arg.TYPE to orgType))
    }

    /**
     * Both arguments default to null, so a route built with no UUID or type still matches this
     * destination.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {

        argument(Arg.UUID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        argument(Arg.TYPE) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }

    /**
     * Argument keys shared by the route pattern, createRoute and setupNav, so all three stay in
     * step.
     */
    object Arg {
        const val UUID = "ORG_UUID"
        const val TYPE = "TYPE"
    }
}
