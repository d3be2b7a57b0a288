/*
 * Marks a payment request submitted with the token as its worker id, returning true only when at
 * least one row changed.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun submitPaymentRequest(
    financeDatabase: FinanceDatabase,
    paymentRequestId: String,
    token: String,
): Boolean {
    val paymentRequestDao = financeDatabase.paymentRequestDao()
    val numRows = paymentRequestDao.submitRequest(requestId = paymentRequestId, workerId = token)
    return numRows > 0
}
