/*
 * Declares the navigation route to the unit leader screen, with a required unit number in the path
 * and optional query arguments for report type, member ids, name and move date. The pattern in
 * routeDefinition, the argument types and defaults in setupNav, and the strings built by
 * createRoute all share the keys in Arg, so each key must stay the same across all three.
 */
package org.valnoria.ldstools.ux.unitleader

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.nav.AppNavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/*
 * Route for displaying a particular unit
 */
object UnitLeaderRoute : NavFragmentRoute() {
    /**
     * The unit number is a path segment and so is required; each optional query argument left out
     * falls back to its default from setupNav.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "unitLeader/" +
                RouteUtil.defineArg(Arg.UNIT_NUMBER) +
                "?" + RouteUtil.defineOptionalArgs(
            Arg.REPORT_TYPE,
            Arg.INDIVIDUAL_UUID,
            Arg.HOUSEHOLD_UUID,
            Arg.NAME,
            Arg.MOVE_DATE,
        )
    )

    override fun getLabel(context: Context): String = context.getString(R.string.unit_leader)

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) {
            // createRoute writes unitNumber as decimal text, so "unitLeader/42" parses back to
            // 42L.
            type = NavType.LongType
        }
        argument(Arg.REPORT_TYPE) {
            // The enum is passed by constant name, matching reportType.name in createRoute.
            type = NavType.EnumType(ReportType::class.java)
            defaultValue = ReportType.UNKNOWN
        }
        argument(Arg.NAME) {
            nullable = true
            type = NavType.StringType
            defaultValue = null
        }
        argument(Arg.INDIVIDUAL_UUID) {
            nullable = true
            type = NavType.StringType
            defaultValue = null
        }
        argument(Arg.HOUSEHOLD_UUID) {
            nullable = true
            type = NavType.StringType
            defaultValue = null
        }
        argument(Arg.MOVE_DATE) {
            nullable = true
            // This type must parse the text that PartialDate.format() produces in createRoute.
            type = AppNavType.PartialDateType
            defaultValue = null
        }
    }

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val REPORT_TYPE = "reportType"
        const val NAME = "memberName"
        const val INDIVIDUAL_UUID = "individualUuid"
        const val HOUSEHOLD_UUID = "householdUuid"
        const val MOVE_DATE = "moveDate"
    }

    /**
     * householdUuid comes before individualUuid in this signature, so positional callers must keep
     * that order; reportType can't be null because it defaults to UNKNOWN.
     */
    fun createRoute(
        unitNumber: Long,
        reportType: ReportType = ReportType.UNKNOWN,
        name: String? = null,
        householdUuid: String? = null,
        individualUuid: String? = null,
        moveDate: PartialDate? = null,
    ): NavRoute = NavRoute(
        "unitLeader/" + unitNumber + "?" +
                RouteUtil.optionalArgs(
                    Arg.REPORT_TYPE to reportType.name,
                    Arg.INDIVIDUAL_UUID to individualUuid,
                    Arg.HOUSEHOLD_UUID to householdUuid,
                    Arg.NAME to name,
                    Arg.MOVE_DATE to moveDate?.format()
                )
    )

}
