/*
 * Submits a retried payment request, storing the token as its worker id; returns true when
 * submitRequest updated at least one row and false when it updated none.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun submitRetriedPaymentRequest(
    financeDatabase: FinanceDatabase,
    paymentRequestId: String,
    token: String,
): Boolean {
    val paymentRequestDao = financeDatabase.paymentRequestDao()
    val numRows = paymentRequestDao.submitRequest(requestId = paymentRequestId, workerId = token)
    return numRows > 0
}
