/*
 * Defines the navigation route for the directory list, which takes two optional string arguments:
 * unit type and search text. routeDefinition holds the pattern registered with navigation, and
 * createRoute builds concrete routes against it. setupNav declares both arguments and adds a deep
 * link.
 */
package org.valnoria.ldstools.ux.directory.list

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object DirectoryListRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.nav_directory)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("directory?${RouteUtil.defineOptionalArgs(Arg.UNIT_TYPE, Arg.SEARCH_TEXT)}")

    /**
     * unitType is sent as its enum name, so the receiver must parse it back by name. Both values
     * pass to RouteUtil.optionalArgs as given, including null.
     */
    fun createRoute(
        unitType: DirectoryUnitType? = null,
        searchText: String? = null,
    ) = NavRoute("directory?${RouteUtil.optionalArgs(
        Arg.UNIT_TYPE to unitType?.name,
        Arg.SEARCH_TEXT to searchText,
    )}")

    /**
     * Both arguments are nullable and default to null, so the destination opens even when neither
     * is supplied.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_TYPE) { type = NavType.StringType; nullable = true; defaultValue = null }
        argument(Arg.SEARCH_TEXT) { type = NavType.StringType; nullable = true; defaultValue = null }
        deepLink("membertools://directory/")
    }

    /**
     * These names key routeDefinition, createRoute and setupNav alike, so changing one changes all
     * three together.
     */
    object Arg {
        const val UNIT_TYPE = "unitType"
        const val SEARCH_TEXT = "searchText"
    }
}
