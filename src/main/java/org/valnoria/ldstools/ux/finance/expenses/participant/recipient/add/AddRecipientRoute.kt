/*
 * Declares the navigation destination for adding a recipient: a path template with two required
 * string segments and an optional boolean query flag, a builder for concrete routes that fills the
 * same slots, and the argument types the graph registers for them.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object AddRecipientRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.add_recipient)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "expense/recipient/${RouteUtil.defineArg(Arg.EXPENSE_ID)}/${RouteUtil.defineArg(Arg.CHARGE_ID)}/add?${RouteUtil.defineOptionalArgs(Arg.FROM_SELECT)}"
    )

    /**
     * The segment order must match routeDefinition, or expenseId and chargeId would be read back
     * swapped on the destination.
     */
    fun createRoute(expenseId: String, chargeId: String, fromSelect: Boolean? = null): NavRoute = NavRoute(
        "expense/recipient/${RouteUtil.encodeArg(expenseId)}/${RouteUtil.encodeArg(chargeId)}/add?${RouteUtil.optionalArgs(Arg.FROM_SELECT to fromSelect)}"
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.EXPENSE_ID) {
            type = NavType.StringType
        }
        argument(Arg.CHARGE_ID) {
            type = NavType.StringType
        }
        argument(Arg.FROM_SELECT) {
            type = NavType.BoolType
            // Lets fromSelect be read when a route is built without it; the view model's own false
            // default mirrors this.
            defaultValue = false
        }
    }

    /**
     * These keys are shared by the template, the argument declarations and the view model's
     * saved-state reads, so renaming one means changing all of them.
     */
    object Arg {
        const val EXPENSE_ID = "expenseId"
        const val CHARGE_ID = "chargeId"
        const val FROM_SELECT = "fromSelect"
    }
}
