/*
 * Exposes live receipts and a live maximum receipt count, plus a callback that receives the
 * clicked receipt.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import kotlinx.coroutines.flow.StateFlow

data class PaymentReceiptsState(
    val receiptsFlow: StateFlow<List<PaymentReceiptData>>,
    val maxReceiptCountFlow: StateFlow<Int>,
    val onReceiptClicked: (PaymentReceiptData) -> Unit,
)
