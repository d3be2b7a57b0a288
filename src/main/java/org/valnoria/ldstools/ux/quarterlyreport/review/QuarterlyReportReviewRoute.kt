/*
 * Defines the navigation route for reviewing a quarterly report, keyed by a unit number.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object QuarterlyReportReviewRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.review_quarterly_report)

    /**
     * The path's last segment is the argument slot from RouteUtil.defineArg; createRoute must keep
     * the same prefix so its concrete path matches this pattern.
     */
    override val routeDefinition = NavRouteDefinition("leaderResources/quarterlyReport/review/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}")
    object Arg {
        const val UNIT_NUMBER = "unitNumber"
    }
    fun createRoute(unitNumber: Long) = NavRoute("leaderResources/quarterlyReport/review/${unitNumber}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Declared as a Long so the number createRoute writes into the path is read back as a
        // Long.
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
    }
}
