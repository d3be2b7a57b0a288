/*
 * Defines the navigation route for the maps screen, with four optional query arguments: title,
 * subtitle, unit number and a close-on-details-click flag. The route pattern, the route builder
 * and the argument types in setupNav all use the same keys from Arg, so a key added or renamed
 * must change in all three.
 */
package org.valnoria.ldstools.ux.map

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ToolsMapRoute : NavFragmentRoute() {

    /**
     * The pattern takes the "maps?" prefix plus the optional-argument syntax for each Arg key, so
     * the screen matches even when no argument is passed.
     */
    override val routeDefinition = NavRouteDefinition(
        "maps?" + RouteUtil.defineOptionalArgs(
            Arg.TITLE,
            Arg.SUBTITLE,
            Arg.UNIT_NUMBER,
            Arg.CLOSE_ON_DETAILS_CLICK,
        )
    )

    /**
     * Uses the same "maps?" prefix and Arg keys as routeDefinition, so any route built here
     * resolves against that pattern.
     */
    fun createRoute(
        title: String? = null,
        subtitle: String? = null,
        unitNumber: Long? = null,
        closeOnDetailsClick: Boolean? = null,
    ): NavRoute =
        NavRoute(
            "maps?" + RouteUtil.optionalArgs(
                Arg.TITLE to title,
                Arg.SUBTITLE to subtitle,
                Arg.UNIT_NUMBER to unitNumber,
                Arg.CLOSE_ON_DETAILS_CLICK to closeOnDetailsClick,
            )
        )

    object Arg {
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val UNIT_NUMBER = "unitNumber"
        const val CLOSE_ON_DETAILS_CLICK = "closeOnDetailsClick"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.TITLE) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        argument(Arg.SUBTITLE) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        // Not nullable, so a missing unit number arrives as 0L rather than null, unlike the title
        // and subtitle.
        argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
            defaultValue = 0L
        }
        // When the flag is left out, the destination receives false.
        argument(Arg.CLOSE_ON_DETAILS_CLICK) {
            type = NavType.BoolType
            defaultValue = false
        }
    }
}
