/*
 * Describes the route to the sacrament attendance counter screen for one unit and date.
 * routeDefinition gives the path pattern with two placeholders, setupNav sets the placeholder
 * types, and createRoute fills in real values. Both must keep the same segments in the same order,
 * or built routes will not match the pattern.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.nav.AppNavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SacramentAttendanceCounterRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.sacrament_attendance)

    override val routeDefinition = NavRouteDefinition(
        "leaderResources/sacramentAttendance" +
            "/${RouteUtil.defineArg(Args.UNIT_NUMBER)}" +
            "/counter" +
            "/${RouteUtil.defineArg(Args.DATE)}"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Args.UNIT_NUMBER) { type = NavType.LongType }
        argument(Args.DATE) { type = AppNavType.PartialDateType }
    }

    fun createRoute(unitNumber: Long, date: PartialDate): NavRoute =
        NavRoute(
            "leaderResources/sacramentAttendance/$unitNumber/counter/" +
                RouteUtil.encodeArg(date.format())
        )

    /**
     * These names are used both as placeholders in routeDefinition and as keys in setupNav, so the
     * pattern and the typed arguments stay linked.
     */
    object Args {
        const val UNIT_NUMBER = "unitNumber"
        const val DATE = "date"
    }
}
