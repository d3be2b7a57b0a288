/*
 * Describes the navigation route for an expense detail screen, keyed by one string argument named
 * by Arg.ID. routeDefinition registers the pattern with the argument placeholder, createRoute
 * fills it with a concrete id, and setupNav declares that argument as a string.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ExpenseDetailRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.expenses)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("finance/expenses/${RouteUtil.defineArg(Arg.ID)}")

    /**
     * The id goes through RouteUtil.encodeArg. This path and routeDefinition must keep the same
     * "finance/expenses/" prefix, or built routes will not match the registered pattern.
     */
    fun createRoute(id: String): NavRoute = NavRoute("finance/expenses/${RouteUtil.encodeArg(id)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() = argument(Arg.ID) { type = NavType.StringType }

    object Arg {
        const val ID = "id"
    }
}
