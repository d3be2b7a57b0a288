/*
 * Defines how to navigate to the list-selection screen for one individual in one unit.
 * routeDefinition gives the path pattern with two placeholder arguments, and createRoute builds
 * concrete paths that must match that pattern segment for segment. setupNav declares the argument
 * types so the destination reads the unit number as a Long and the UUID as a String.
 */
package org.valnoria.ldstools.ux.customlist.selection

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CustomListSelectionRoute : NavFragmentRoute() {

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val INDIVIDUAL_UUID = "individualUuid"
    }


    override val routeDefinition = NavRouteDefinition(
        "customLists/add/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/individual/${RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)}"
    )


    /**
     * The UUID goes through RouteUtil.encodeArg, but the number is inserted as is. The literal
     * segments here must stay in step with routeDefinition, or the path will not match the
     * destination.
     */
    fun createRoute(
        unitNumber: Long,
        individualUuid: String,
    ) = NavRoute("customLists/add/$unitNumber/individual/${RouteUtil.encodeArg(individualUuid)}")

    override fun getLabel(context: Context): String = context.getString(R.string.edit_lists)

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
        }
        argument(Arg.INDIVIDUAL_UUID) {
            type = NavType.StringType
        }
    }
}
