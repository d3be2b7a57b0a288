/*
 * Defines the navigation destination for one receipt of a payment request, keyed by a request ID
 * and a receipt ID carried as path segments. The route pattern, createRoute and setupNav must
 * agree on argument names and order.
 */
package org.valnoria.ldstools.ux.paymentrequest.receipt

import android.content.Context
import org.valnoria.ldstools.R
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ViewPaymentRequestReceiptRoute : NavFragmentRoute() {
    override fun getLabel(context: Context): String = context.getString(R.string.payment_request_receipts)

    /**
     * Placeholders are built from the Arg names, so renaming a constant changes both the pattern
     * and the declared argument.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "finance/paymentRequests/${RouteUtil.defineArg(Arg.REQUEST_ID)}/receipt/${RouteUtil.defineArg(Arg.RECEIPT_ID)}"
    )

    /**
     * Segment order must match routeDefinition, with the request ID first and then the receipt ID.
     * Each value goes through RouteUtil.encodeArg.
     */
    fun createRoute(requestId: String, receiptId: String): NavRoute {
        return NavRoute("finance/paymentRequests/${RouteUtil.encodeArg(requestId)}/receipt/${RouteUtil.encodeArg(receiptId)}")
    }

    /**
     * Both arguments are declared as strings.
     */
    override fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
        argument(Arg.REQUEST_ID) {
            type = NavType.StringType
        }
        argument(Arg.RECEIPT_ID) {
            type = NavType.StringType
        }
    }

    object Arg {
        const val REQUEST_ID = "requestId"
        const val RECEIPT_ID = "receiptId"
    }

}
