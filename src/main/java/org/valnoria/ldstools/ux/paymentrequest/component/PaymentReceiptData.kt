/*
 * Holds one receipt's id, its ReceiptType and a uri kept as a plain string.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import org.valnoria.ldstools.core.finance.receipt.ReceiptType

data class PaymentReceiptData(
    val id: String,
    val type: ReceiptType,
    val uri: String,
)
