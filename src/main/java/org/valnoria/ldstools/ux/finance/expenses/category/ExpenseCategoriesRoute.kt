/*
 * Defines a navigation destination taking an expense id and a categorized-amount id as string
 * arguments. The template and createRoute share the "finance/expenses/{first}/{second}" shape, so
 * a built route matches this destination.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ExpenseCategoriesRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_budget_category)

    /**
     * Placeholders use the Arg constants, keeping names in step with setupNav.
     */
    override val routeDefinition =
        NavRouteDefinition("finance/expenses/${RouteUtil.defineArg(Arg.EXPENSE_ID)}/${RouteUtil.defineArg(Arg.CATEGORIZED_AMOUNT_ID)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.EXPENSE_ID) { type = NavType.StringType }
        argument(Arg.CATEGORIZED_AMOUNT_ID) { type = NavType.StringType }
    }

    /**
     * Both ids are encoded before joining, in the same order as the template: expense id first.
     */
    fun createRoute(id: String, categorizedAmountId: String): NavRoute =
        NavRoute("finance/expenses/${RouteUtil.encodeArg(id)}/${RouteUtil.encodeArg(categorizedAmountId)}")

    object Arg {
        const val EXPENSE_ID = "expenseId"
        const val CATEGORIZED_AMOUNT_ID = "categorizedAmountId"
    }
}
