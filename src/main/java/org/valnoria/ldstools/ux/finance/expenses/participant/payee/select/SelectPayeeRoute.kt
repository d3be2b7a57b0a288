/*
 * Defines the navigation route for the payee picker, with a required unit number in the path and
 * optional expense id and payee name arguments. routeDefinition holds the pattern that the
 * navigator matches against, and createRoute builds concrete routes against that same pattern.
 * setupNav gives each argument a type, so the view model can read them back from its saved state.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SelectPayeeRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_payee)

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val EXPENSE_ID = "expenseId"
        const val PAYEE_NAME = "payeeName"
    }

    /**
     * The "expense/payee/" prefix and the argument names must stay identical to those in
     * createRoute, or the routes it builds will not match this pattern.
     */
    override val routeDefinition = NavRouteDefinition(
        "expense/payee/" + RouteUtil.defineArg(Arg.UNIT_NUMBER) + "?" +
                RouteUtil.defineOptionalArgs(Arg.EXPENSE_ID, Arg.PAYEE_NAME),
    )

    /**
     * Leaving expenseId null makes the picker create a new expense instead of updating an existing
     * one.
     */
    fun createRoute(
        unitNumber: Long,
        expenseId: String? = null,
        payeeName: String? = null,
    ) = NavRoute(
        "expense/payee/" + unitNumber + "?" +
                RouteUtil.optionalArgs(
                    Arg.EXPENSE_ID to expenseId,
                    Arg.PAYEE_NAME to payeeName,
                ),
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // LongType matches the non-null Long that the view model reads for this key.
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.EXPENSE_ID) {
            type = NavType.StringType
            // Marking these nullable lets routes that omit them resolve to null.
            nullable = true
        }
        argument(Arg.PAYEE_NAME) {
            type = NavType.StringType
            nullable = true
        }
    }

}
