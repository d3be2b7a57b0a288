/*
 * Describes a navigation destination whose route carries a mission unit number and name as path
 * segments. createRoute fills those segments in the same order routeDefinition declares them, and
 * setupNav declares their types.
 */
package org.valnoria.ldstools.ux.missionary.map

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/**
 * The map of a mission's boundaries; the argument names are the keys MissionMapViewModel reads.
 */
object MissionMapRoute : NavFragmentRoute() {
    object Arg {
        const val MISSION_UNIT_NUMBER = "missionUnitNumber"
        const val MISSION_NAME = "missionName"
    }

    // The label is filled in from the missionName argument
    override fun getLabel(context: Context): String = RouteUtil.defineArg(Arg.MISSION_NAME)

    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("missionary/map/${RouteUtil.defineArg(Arg.MISSION_UNIT_NUMBER)}/${RouteUtil.defineArg(Arg.MISSION_NAME)}")

    /**
     * Example: createRoute(42, name) gives "missionary/map/42/" followed by the encoded name. Only
     * the name goes through RouteUtil.encodeArg; the Long is written as is.
     */
    fun createRoute(missionUnitNumber: Long, missionName: String): NavRoute =
        NavRoute("missionary/map/$missionUnitNumber/${RouteUtil.encodeArg(missionName)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // LongType matches the Long that createRoute writes into that segment.
        argument(Arg.MISSION_UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.MISSION_NAME) { type = NavType.StringType }
    }
}
