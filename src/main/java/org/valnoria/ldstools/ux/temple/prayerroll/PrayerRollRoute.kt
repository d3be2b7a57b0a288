/*
 * Defines the prayer roll navigation destination, which takes a temple id as a path argument typed
 * as Long. createRoute builds concrete paths that follow the routeDefinition pattern.
 */
package org.valnoria.ldstools.ux.temple.prayerroll

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object PrayerRollRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.prayer_roll)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("temples/${RouteUtil.defineArg(Arg.TEMPLE_ID)}/prayerRoll")

    /**
     * For example, templeId 42 yields temples/42/prayerRoll, which must keep the same shape as
     * routeDefinition.
     */
    fun createRoute(templeId: Long): NavRoute = NavRoute("temples/${templeId}/prayerRoll")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // LongType makes the templeId path segment parse as a Long.
        argument(Arg.TEMPLE_ID) { type = NavType.LongType }
    }

    object Arg {
        const val TEMPLE_ID = "templeId"
    }
}
