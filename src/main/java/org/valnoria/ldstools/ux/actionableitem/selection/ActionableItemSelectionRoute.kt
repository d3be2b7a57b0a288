/*
 * Defines the navigation route for the actionable item selection screen, with a pattern string on
 * one side and a builder for concrete routes on the other. routeDefinition and createRoute must
 * produce the same shape: two required enum names in the path, then title and subtitle as optional
 * query arguments. setupNav declares the argument types so the navigation library can turn the
 * enum names back into constants and fill in null for missing strings.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ActionableItemSelectionRoute : NavFragmentRoute() {

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "actionableItemSelection/" + RouteUtil.defineArg(Arg.VISIBLE_ACTION) +
            "/source/" + RouteUtil.defineArg(Arg.LIST_SOURCE) +
            "?" + RouteUtil.defineOptionalArgs(Arg.TITLE, Arg.SUBTITLE)
    )

    fun createRoute(
        visibleAction: VisibleAction,
        listSource: ListSource,
        title: String? = null,
        subtitle: String? = null
    ): NavRoute {
        // Enums travel by their name, which NavType.EnumType in setupNav maps back to the constant
        // on arrival.
        return NavRoute(
            "actionableItemSelection/" + RouteUtil.encodeArg(visibleAction.name) +
                "/source/" + RouteUtil.encodeArg(listSource.name) +
                "?" + RouteUtil.optionalArgs(
                    Arg.TITLE to title,
                    Arg.SUBTITLE to subtitle
                )
        )
    }

    /**
     * These keys are shared by the pattern, createRoute and setupNav, so a renamed key must change
     * in all three together.
     */
    object Arg {
        const val VISIBLE_ACTION = "visibleAction"
        const val LIST_SOURCE = "listSource"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.VISIBLE_ACTION) {
            type = NavType.EnumType(VisibleAction::class.java)
        }
        argument(Arg.LIST_SOURCE) {
            type = NavType.EnumType(ListSource::class.java)
        }
        // Nullable with a null default, so a route built without a title or subtitle still matches
        // the pattern.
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
    }
}
