/*
 * Declares the navigation destination for submitting a Melchizedek recommendation, with the unit
 * number and individual UUID as path segments and type and source as optional query arguments with
 * defaults. createRoute builds a concrete route that matches this pattern. It uses the key strings
 * in Arg, which are the same keys RecordOrdinationViewModel reads from saved state.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SubmitMelchizedekRecommendationRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.submit_melchizedek_priesthood_ordination)

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        // These defaults let a route that omits type or source still match, and they equal the
        // defaults of createRoute.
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
     * The path puts the unit number first and the UUID second, and createRoute must build its
     * segments in the same order or the values bind to the wrong argument names.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "leaderResources/record/ordinances/melchizedek/recommend/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}" +
                "/${RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)}" +
                "?${RouteUtil.defineOptionalArgs(Arg.TYPE, Arg.SOURCE)}"
    )

    /**
     * Only the UUID is encoded, since a Long unit number has no characters to escape; for example,
     * createRoute(42, uuid) puts 42 in the first segment and passes UNKNOWN and REPORTS by their
     * enum names.
     */
    fun createRoute(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType = OrdinanceType.UNKNOWN,
        source: RecordSource = RecordSource.REPORTS,
    ) = NavRoute(
        "leaderResources/record/ordinances/melchizedek/recommend/${unitNumber}" +
                "/${RouteUtil.encodeArg(individualUuid)}" +
                "?${
                    RouteUtil.optionalArgs(
                        Arg.TYPE to type.name,
                        Arg.SOURCE to source.name,
                    )
                }"
    )

    object Arg {
        const val INDIVIDUAL_UUID = "individualUuid"
        const val UNIT_NUMBER = "unitNumber"
        const val TYPE = "type"
        const val SOURCE = "source"
    }
}
