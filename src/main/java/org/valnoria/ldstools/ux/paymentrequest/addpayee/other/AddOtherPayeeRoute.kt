/*
 * Defines the navigation route for adding an other payee under a unit: the route pattern, a
 * builder for concrete routes, and the argument types registered with the nav graph. The unit
 * number is a required path segment and requestId is an optional query argument, so
 * routeDefinition and createRoute must keep the same path shape and argument names.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object AddOtherPayeeRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.add_other_payee)

    object Arg {
        const val UNIT_NUMBER = "unitNumber"
        const val REQUEST_ID = "requestId"
    }

    override val routeDefinition = NavRouteDefinition(
        "finance/paymentRequests/addPayee/" +
                RouteUtil.defineArg(Arg.UNIT_NUMBER) + "/other?" +
                RouteUtil.defineOptionalArgs(
                    Arg.REQUEST_ID,
                )
    )

    /**
     * Builds the concrete path from the same prefix and suffix as routeDefinition; for example,
     * unit 42 with no requestId puts 42 in the unit segment and hands requestId as null to
     * RouteUtil.optionalArgs.
     */
    fun createRoute(
        unitNumber: Long,
        requestId: String? = null,
    ) = NavRoute(
        "finance/paymentRequests/addPayee/" +
                unitNumber + "/other?" +
                RouteUtil.optionalArgs(
                    Arg.REQUEST_ID to requestId,
                )
    )

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(
            Arg.UNIT_NUMBER,
        ) { type = NavType.LongType }
        // Nullable with a null default, so routes built without a requestId still resolve.
        argument(
            Arg.REQUEST_ID,
        ) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
}
