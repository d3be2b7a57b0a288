/*
 * Defines the navigation route for a single payment request, keyed by a requestId path argument.
 * routeDefinition gives the pattern, createRoute builds a concrete route for one id, and setupNav
 * registers the argument's type.
 */
package org.valnoria.ldstools.ux.paymentrequest

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

public object PaymentRequestRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.payment_request)

    /**
     * The path prefix here must match the one in createRoute, or built routes will not resolve to
     * this destination.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("finance/paymentRequests/" + RouteUtil.defineArg(Arg.REQUEST_ID))

    /**
     * The id is passed through RouteUtil.encodeArg before it is appended, rather than concatenated
     * raw.
     */
    public fun createRoute(requestId: String): NavRoute =
        NavRoute("finance/paymentRequests/" + RouteUtil.encodeArg(requestId))

    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        // Registers requestId as a string argument under the same key used in routeDefinition.
        argument(Arg.REQUEST_ID) { type = NavType.StringType }
    }

    public object Arg {
        /**
         * This one key is shared by the route pattern and the argument registration.
         */
        const val REQUEST_ID: String = "requestId"
    }
}
