/*
 * Defines the navigation route for the add payee screen: a required unit number path segment and
 * an optional request id query argument, with their argument types.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object AddPaymentRequestPayeeRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.add_payee)

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val REQUEST_ID = "requestId"
    }

    /**
     * Must describe the same path as createRoute, with the unit number in the path and the request
     * id in the query, or built routes will not match this destination.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "finance/paymentRequests/addPayee/" + RouteUtil.defineArg(Arg.UNIT_NUMBER) + "?" + RouteUtil.defineOptionalArgs(
            Arg.REQUEST_ID,
        )
    )

    /**
     * Inserts unitNumber into the path as a Long; requestId defaults to null and goes to
     * RouteUtil.optionalArgs paired with its key.
     */
    fun createRoute(unitNumber: Long, requestId: String? = null): NavRoute =
        NavRoute(
            "finance/paymentRequests/addPayee/" + unitNumber + "?" + RouteUtil.optionalArgs(
                Arg.REQUEST_ID to requestId,
            )
        )

    /**
     * Types must agree with createRoute: unitNumber is parsed as a Long, and requestId is a
     * nullable string that is null when absent.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.UNIT_NUMBER) {
            type = NavType.LongType
        }
        argument(Arg.REQUEST_ID) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
}
