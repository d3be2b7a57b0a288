/*
 * Defines the navigation destination for recording an ordination. It has a route pattern with
 * three required path arguments and two optional query arguments, the types and defaults
 * Navigation uses to parse them, and a builder for concrete routes. The pattern in routeDefinition
 * and the string built by createRoute must keep the same prefix and argument order, because
 * Navigation matches one against the other.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object RecordOrdinationRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.record_ordination)

    /**
     * Path segments run ordinance, unit number, individual UUID in that order, and type and source
     * follow as optional query arguments.
     */
    override val routeDefinition = NavRouteDefinition(
        "leaderResources/record/ordinances/"
                + RouteUtil.defineArg(Arg.ORDINANCE) + "/"
                + RouteUtil.defineArg(Arg.UNIT_NUMBER) + "/"
                + RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)
                + "?" + RouteUtil.defineOptionalArgs(Arg.TYPE, Arg.SOURCE)
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ORDINANCE) {
            type = NavType.EnumType(RecordOrdinanceType::class.java)
        }
        argument(Arg.INDIVIDUAL_UUID) {
            type = NavType.StringType
        }
        argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
        }
        // When the query leaves out type or source, these defaults apply; they match the default
        // parameters of createRoute.
        argument(Arg.TYPE) {
            type = NavType.EnumType(OrdinanceType::class.java)
            defaultValue = OrdinanceType.UNKNOWN
        }
        argument(Arg.SOURCE) {
            type = NavType.EnumType(RecordSource::class.java)
            defaultValue = RecordSource.REPORTS
        }
    }

    /**
     * Enums are passed by name and the unit number as plain decimal text, so unit number 123 gives
     * the path segment 123; the ordinance name and the UUID go through RouteUtil.encodeArg.
     */
    fun createRoute(
        ordinance: RecordOrdinanceType,
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType = OrdinanceType.UNKNOWN,
        source: RecordSource = RecordSource.REPORTS,
    ): NavRoute {
        return NavRoute(
            "leaderResources/record/ordinances/"
                    + RouteUtil.encodeArg(ordinance.name) + "/"
                    + unitNumber + "/"
                    + RouteUtil.encodeArg(individualUuid)
                    + "?" + RouteUtil.optionalArgs(
                Arg.TYPE to type.name,
                Arg.SOURCE to source.name,
            )
        )
    }

    object Arg {
        const val ORDINANCE = "ordinance"
        const val INDIVIDUAL_UUID = "individualUuid"
        const val UNIT_NUMBER = "unitNumber"
        const val TYPE = "type"
        const val SOURCE = "source"
    }

}
