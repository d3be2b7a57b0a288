/*
 * Bundles flows and callbacks for picking a payment method from a list and editing a reference
 * number.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod

/**
 * The selection callback takes a nullable method, so a caller can pass null.
 */
data class PaymentTypeState(
    val paymentTypesFlow: StateFlow<List<PaymentMethod>>,
    val selectedPaymentTypeFlow: StateFlow<PaymentMethod?>,
    val expenseDistributionFlow: StateFlow<Boolean?>,
    val onPaymentTypeSelected: (PaymentMethod?) -> Unit,
    val referenceNumberFlow: StateFlow<String?>,
    val onReferenceNumberChanged: (String) -> Unit,
)
