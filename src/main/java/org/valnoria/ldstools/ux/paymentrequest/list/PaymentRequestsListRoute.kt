/*
 * Defines the list's route, whose routeDefinition Content uses to find its own back-stack entry.
 */
package org.valnoria.ldstools.ux.paymentrequest.list

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object PaymentRequestsListRoute : SimpleNavFragmentRoute(
    "finance/paymentRequests",
    R.string.payment_requests,
)
