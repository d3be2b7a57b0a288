/*
 * Defines the fragment navigation route for viewing one receipt of an expense. createRoute builds
 * a concrete path from an expense ID and a receipt ID, each passed through RouteUtil.encodeArg.
 * routeDefinition gives the matching pattern with argument placeholders, and setupNav declares
 * both arguments as strings.
 */
package org.valnoria.ldstools.ux.finance.expenses.receipt

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ViewExpenseReceiptRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.expences_receipts)

    fun createRoute(
        expenseId: String,
        receiptId: String,
    ): NavRoute = NavRoute(
        "finance/expenses/${RouteUtil.encodeArg(expenseId)}/receipt/${RouteUtil.encodeArg(receiptId)}",
    )

    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("finance/expenses/${RouteUtil.defineArg(Arg.EXPENSE_ID)}/receipt/${RouteUtil.defineArg(Arg.RECEIPT_ID)}")

    /**
     * These names are shared by routeDefinition and setupNav, so a change must be made in both
     * places or the argument lookup will not line up.
     */
    object Arg {
        const val EXPENSE_ID = "expenseId"
        const val RECEIPT_ID = "receiptId"
    }

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.EXPENSE_ID) { type = NavType.StringType }
        argument(Arg.RECEIPT_ID) { type = NavType.StringType }
    }
}
