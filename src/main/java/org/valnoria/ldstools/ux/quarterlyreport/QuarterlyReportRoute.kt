/*
 * Declares the quarterly report navigation destination, with an optional unitNumber argument, its
 * label and a builder for concrete routes.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object QuarterlyReportRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.report_quarterly_report)

    object Args {
        const val UNIT_NUMBER = "unitNumber"
    }

    /**
     * createRoute builds on the same base path, so a change to the path must be made in both
     * places.
     */
    override val routeDefinition = NavRouteDefinition("leaderResources/quarterlyReport?${RouteUtil.defineOptionalArgs(Args.UNIT_NUMBER)}")

    fun createRoute(unitNumber: Long? = null) =
        NavRoute("leaderResources/quarterlyReport?${RouteUtil.optionalArgs(Args.UNIT_NUMBER to unitNumber)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Args.UNIT_NUMBER) {
            type = NavType.LongType
            // A Long navigation argument cannot be null, so a missing unit number reaches the
            // destination as 0L.
            defaultValue = 0L
        }
    }
}
