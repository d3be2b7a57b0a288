/*
 * Defines the dedication destination, whose path carries a unit number and a partial date as
 * required segments. createRoute builds a matching path by formatting and then encoding the date,
 * and setupNav declares the types used to read both segments back.
 */
package org.valnoria.ldstools.ux.temple.dedication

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

object TempleDedicationRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.temple_dedication)

    override val routeDefinition = NavRouteDefinition("temples/dedication/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/${RouteUtil.defineArg(Arg.DATE)}")

    object Arg {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val DATE = "DATE"

    }

    /**
     * The date is formatted before it is encoded, so the PartialDateType declared below has to
     * parse that same formatted text.
     */
    fun createRoute(unitNumber: Long, date: PartialDate) =
        NavRoute("temples/dedication/$unitNumber/${RouteUtil.encodeArg(date.format())}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Neither argument is nullable or has a default, so both path segments are required.
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.DATE) { type = AppNavType.PartialDateType }
    }
}
