/*
 * Defines the navigation route to the move-in geocode destination: a path pattern with two
 * placeholders, the argument types used to parse them, and a builder that fills them with real
 * values, while the label comes from a string resource.
 */
package org.valnoria.ldstools.ux.members.move.movein.geocode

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

object MoveInFormGeocodeRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.household_location)

    /**
     * The fixed segments here must match the ones in createRoute, or built routes will not match
     * this destination.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "leaderResources/record/move/in/" +
                RouteUtil.defineArg(Arg.ID) +
                "/geocode/" +
                RouteUtil.defineArg(Arg.TYPE)
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ID) { type = NavType.StringType }
        // The type segment is parsed back into a GeocodeType by constant name, which is why
        // createRoute encodes type.name.
        argument(Arg.TYPE) { type = NavType.EnumType(GeocodeType::class.java) }
    }

    /**
     * For an id of "42", the result is leaderResources/record/move/in/, the encoded id, /geocode/,
     * and then the encoded name of the given GeocodeType constant.
     */
    fun createRoute(id: String, type: GeocodeType): NavRoute = NavRoute(
        "leaderResources/record/move/in/" +
                RouteUtil.encodeArg(id) +
                "/geocode/" +
                RouteUtil.encodeArg(type.name)
    )

    object Arg {
        const val ID = "id"
        const val TYPE = "type"
    }
}
