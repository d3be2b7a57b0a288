/*
 * Describes the navigation destination for one quarterly report entry screen. The route template
 * takes three required path arguments and one optional query argument. createRoute builds a
 * concrete path in the same order, and setupNav declares each argument's type. Both must stay in
 * step with the template when an argument is added or renamed.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object QuarterlyReportEntryRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.report_quarterly_report)

    /**
     * Path order is entry type, section id, report id, then the optional unit number as a query
     * argument.
     */
    override val routeDefinition = NavRouteDefinition(
        "leaderResources/quarterlyReport/entry/${RouteUtil.defineArg(Args.ENTRY_TYPE)}/${RouteUtil.defineArg(Args.SECTION_ID)}/${RouteUtil.defineArg(Args.REPORT_ID)}?${RouteUtil.defineOptionalArgs(Args.UNIT_NUMBER)}"
    )

    /**
     * Parameters come in a different order from the path: sectionId is first here but second in
     * the built route. Only entryType goes through encodeArg; sectionId and reportId are inserted
     * as they are.
     */
    fun createRoute(sectionId: Int, entryType: String, reportId: String, unitNumber: Long? = null) = NavRoute(
        "leaderResources/quarterlyReport/entry/${RouteUtil.encodeArg(entryType)}/$sectionId/$reportId?${
            RouteUtil.optionalArgs(
                Args.UNIT_NUMBER to unitNumber
            )
        }"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Args.ENTRY_TYPE) { type = NavType.StringType }
        argument(Args.SECTION_ID) { type = NavType.IntType }
        argument(Args.REPORT_ID) { type = NavType.StringType }
        // When no unit number is given, the screen reads 0L rather than null, so 0 acts as the
        // absent value.
        argument(Args.UNIT_NUMBER) {
            type = NavType.LongType
            defaultValue = 0L
        }
    }

    object Args {
        const val ENTRY_TYPE = "entryType"
        const val SECTION_ID = "sectionId"
        const val REPORT_ID = "reportId"
        const val UNIT_NUMBER = "unitNumber"

    }

}
