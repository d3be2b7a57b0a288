/*
 * Defines the navigation destination for the geocode step of a move-out record: a path pattern
 * carrying an id and a GeocodeType, a builder that fills that pattern, and argument declarations
 * that tell the navigation graph how to parse each placeholder.
 */
package org.valnoria.ldstools.ux.members.move.moveout.geocode

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object MoveOutFormGeocodeRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.household_location)

    override val routeDefinition = NavRouteDefinition(
        "leaderResources/record/move/out/${RouteUtil.defineArg(Arg.ID)}/geocode/${RouteUtil.defineArg(Arg.TYPE)}"
    )

    /**
     * Must mirror the pattern segment for segment; the type goes in as the enum name, which
     * EnumType parses back into the same constant.
     */
    fun createRoute(id: String, type: GeocodeType): NavRoute =
        NavRoute("leaderResources/record/move/out/${RouteUtil.encodeArg(id)}/geocode/${RouteUtil.encodeArg(type.name)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) { type = NavType.StringType }
        argument(Arg.TYPE) { type = NavType.EnumType(GeocodeType::class.java) }
    }

    object Arg {
        const val ID = "id"
        const val TYPE = "type"
    }
}
