/*
 * Navigation route to the update-principles screen. createRoute builds a concrete path from a
 * record id and user flag. routeDefinition declares the same path shape with placeholders, and
 * setupNav types those placeholders as string and boolean arguments.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

internal object UpdatePrinciplesRoute : NavFragmentRoute() {
    object Arg {
        /**
         * These names must match the placeholders in routeDefinition and the argument calls in
         * setupNav.
         */
        const val RECORD_ID = "recordId"
        const val IS_USER = "isUser"
    }

    /**
     * recordId passes through RouteUtil.encodeArg, while isUser is inserted directly as true or
     * false for BoolType to read back.
     */
    fun createRoute(recordId: String, isUser: Boolean): NavRoute =
        NavRoute("leaderResources/progressRecord/${RouteUtil.encodeArg(recordId)}/updatePrinciples/$isUser")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.RECORD_ID) { type = NavType.StringType }
        argument(Arg.IS_USER) { type = NavType.BoolType }
    }

    override val routeDefinition = NavRouteDefinition(
        "leaderResources/progressRecord/${RouteUtil.defineArg(Arg.RECORD_ID)}/updatePrinciples/${RouteUtil.defineArg(Arg.IS_USER)}"
    )
}
