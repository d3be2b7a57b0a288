/*
 * Defines the navigation route to the add-payee screen. setupNav declares a required Long unit
 * number and three optional arguments. routeDefinition is the pattern the nav graph matches, and
 * createRoute builds a concrete path that fits it. The Arg keys tie all three together and are the
 * same names the view model reads back from saved state.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.add

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object AddExpensePayeeRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.add_payee)

    /**
     * These keys are also read by AddExpensePayeeViewModel through SavedStateHandle, so a renamed
     * key must change on both sides.
     */
    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val EXPENSE_ID = "expenseId"
        const val PAYEE_NAME = "payeeName"
        const val FROM_SELECT = "fromSelect"
    }

    /**
     * Only UNIT_NUMBER has no default, so it must be present; the other three may be left out.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) { type = NavType.LongType }
        argument(Arg.EXPENSE_ID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        argument(Arg.PAYEE_NAME) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        // Left out, FROM_SELECT is false, so the screen acts as if it was not reached from payee
        // selection.
        argument(Arg.FROM_SELECT) {
            type = NavType.BoolType
            defaultValue = false
        }
    }

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "expense/payee/${RouteUtil.defineArg(Arg.UNIT_NUMBER)}/add?${RouteUtil.defineOptionalArgs(Arg.EXPENSE_ID, Arg.PAYEE_NAME, Arg.FROM_SELECT)}"
    )

    /**
     * The unit number goes in the path, and the other three go through RouteUtil.optionalArgs into
     * the query part that routeDefinition declares with defineOptionalArgs.
     */
    fun createRoute(unitNumber: Long, expenseId: String? = null, payeeName: String? = null, fromSelect: Boolean? = null): NavRoute = NavRoute(
        "expense/payee/$unitNumber/add?" + RouteUtil.optionalArgs(
            Arg.EXPENSE_ID to expenseId,
            Arg.PAYEE_NAME to payeeName,
            Arg.FROM_SELECT to fromSelect,
        )
    )
}
