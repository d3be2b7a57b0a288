/*
 * Defines the navigation route to the ministering organization screen, keyed by a ministering
 * type. The route pattern declares a TYPE placeholder, createRoute fills it from a
 * MinisteringType, and setupNav registers that argument as an enum.
 */
package org.valnoria.ldstools.ux.ministering.organization

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MinisteringOrganizationRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.ministering_assignment)

    override val routeDefinition = NavRouteDefinition(
        "leaderResources/ministering/" + RouteUtil.defineArg(Arg.TYPE)
    )

    /**
     * Builds the path from type.name on the same prefix as routeDefinition, so the two strings
     * must be changed together.
     */
    fun createRoute(type: MinisteringType): NavRoute =
        NavRoute("leaderResources/ministering/" + RouteUtil.encodeArg(type.name))

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Declares the argument as an enum type, so the enum name placed in the path by
        // createRoute is read back as a MinisteringType.
        argument(Arg.TYPE) { type = NavType.EnumType(MinisteringType::class.java) }
    }

    object Arg {
        const val TYPE = "type"
    }
}
