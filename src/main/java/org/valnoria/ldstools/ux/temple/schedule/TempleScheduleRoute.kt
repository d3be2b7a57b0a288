/*
 * Defines navigation to a temple's ordinance schedule screen: a required temple id in the path and
 * an optional date to open to as a query argument. createRoute fills in the same path shape that
 * routeDefinition declares, and setupNav gives each declared argument its type.
 */
package org.valnoria.ldstools.ux.temple.schedule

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

object TempleScheduleRoute : NavFragmentRoute() {

    /**
     * The argument names come from Arg and are reused in createRoute and setupNav, so each key
     * must stay identical in all three places.
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("temples/${RouteUtil.defineArg(Arg.TEMPLE_ID)}/schedule?${RouteUtil.defineOptionalArgs(Arg.OPEN_TO_DATE)}")

    override fun getLabel(context: Context): String = context.getString(R.string.temple_ordinance_schedule)

    /**
     * The temple id goes straight into the path, while the date is formatted to text only when it
     * is not null.
     */
    fun createRoute(
        templeId: Long,
        openToDate: PartialDate? = null,
    ): NavRoute = NavRoute(
        "temples/$templeId/schedule?${
            RouteUtil.optionalArgs(
                Arg.OPEN_TO_DATE to openToDate?.format()
            )
        }"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.TEMPLE_ID) {
            type = NavType.LongType
        }
        // The argument is nullable with a null default, so a route built without a date still
        // matches.
        argument(Arg.OPEN_TO_DATE) {
            type = AppNavType.PartialDateType
            nullable = true
            this.defaultValue = null
        }
    }

    object Arg {
        const val TEMPLE_ID = "templeId"
        const val OPEN_TO_DATE = "openToDate"
    }
}
