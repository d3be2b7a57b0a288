/*
 * Defines the route to the household officiator screen. routeDefinition is a path pattern with
 * placeholders for three arguments. createRoute builds a concrete path that fits that pattern.
 * setupNav gives each placeholder its type so the values can be parsed back.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object HouseholdOfficiatorRoute : NavFragmentRoute() {

    override fun getLabel(context: Context): String = context.getString(R.string.select_officiator)

    /**
     * Each key is used both as a placeholder in routeDefinition and as an argument name in
     * setupNav, so the two must stay the same.
     */
    object Arg {
        const val ORDINANCE = "ordinance"
        const val UNIT_NUMBER = "unitNumber"
        const val INDIVIDUAL_UUID = "individualUuid"
    }

    /**
     * The fixed segments here must match createRoute exactly, or the built routes will not resolve
     * to this destination.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "leaderResources/record/ordinances/${RouteUtil.defineArg(Arg.ORDINANCE)}/officiator/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/household/${RouteUtil.defineArg(Arg.INDIVIDUAL_UUID)}"
    )

    /**
     * unitNumber is written as a plain number without encoding. For example, unit 12345 gives
     * ".../officiator/12345/household/...".
     */
    fun createRoute(
        ordinanceType: RecordOrdinanceType,
        unitNumber: Long,
        individualUuid: String,
    ): NavRoute = NavRoute(
        "leaderResources/record/ordinances/${RouteUtil.encodeArg(ordinanceType.name)}/officiator/$unitNumber/household/${RouteUtil.encodeArg(individualUuid)}"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.ORDINANCE) {
            // The ordinance is sent as the enum constant's name, and EnumType maps that name back
            // to the constant.
            type = NavType.EnumType(RecordOrdinanceType::class.java)
        }
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.INDIVIDUAL_UUID) { type = NavType.StringType }
    }
}
