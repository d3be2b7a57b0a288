/*
 * Declares the navigation route for picking a category for one categorized amount of a payment
 * request. The route pattern, the concrete route builder and the argument registration all use the
 * two keys in Arg, so the path segments and the argument names must stay in step.
 */
package org.valnoria.ldstools.ux.paymentrequest.category

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object PaymentRequestCategoriesRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.select_category)

    /**
     * The pattern is two path segments after the fixed prefix, request id first and categorized
     * amount id second. createRoute must build paths in exactly this order.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "finance/paymentRequests/" +
            "${RouteUtil.defineArg(PaymentRequestCategoriesRoute.Arg.REQUEST_ID)}/" +
            RouteUtil.defineArg(PaymentRequestCategoriesRoute.Arg.CATEGORIZED_AMOUNT_ID)
    )

    /**
     * For createRoute("r1", "a2"), the result is the prefix, then encodeArg("r1"), a slash, then
     * encodeArg("a2").
     */
    fun createRoute(id: String, categorizedAmountId: String): NavRoute = NavRoute(
        "finance/paymentRequests/" +
            "${RouteUtil.encodeArg(id)}/" +
            RouteUtil.encodeArg(categorizedAmountId)
    )

    /**
     * Both path arguments are registered as strings under the same names used in routeDefinition,
     * so the destination can read them back by those keys.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(PaymentRequestCategoriesRoute.Arg.REQUEST_ID) { type = NavType.StringType }
        argument(PaymentRequestCategoriesRoute.Arg.CATEGORIZED_AMOUNT_ID) { type = NavType.StringType }
    }

    object Arg {
        const val REQUEST_ID = "requestId"
        const val CATEGORIZED_AMOUNT_ID = "categorizedAmountId"
    }
}
