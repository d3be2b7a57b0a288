/*
 * Defines the navigation route for choosing the recipient of an expense charge, carrying an
 * expense id and a charge id as path segments.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SelectRecipientRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_recipient)

    /**
     * Each id is encoded so that characters such as a slash cannot split the path, and the
     * segments must stay in expense-then-charge order to match routeDefinition.
     */
    fun createRoute(expenseId: String, chargeId: String): NavRoute =
        NavRoute("expense/recipient/${RouteUtil.encodeArg(expenseId)}/${RouteUtil.encodeArg(chargeId)}")

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.EXPENSE_ID) { type = NavType.StringType }
        argument(Arg.CHARGE_ID) { type = NavType.StringType }
    }

    object Arg {
        const val EXPENSE_ID = "expenseId"
        const val CHARGE_ID = "chargeId"
    }

    /**
     * setupNav declares the arguments that fill this pattern from the path, so any change to its
     * shape must be made in createRoute too.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "expense/recipient/${RouteUtil.defineArg(Arg.EXPENSE_ID)}/${RouteUtil.defineArg(Arg.CHARGE_ID)}"
    )
}
