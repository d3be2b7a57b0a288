package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest

internal class PaymentRequestScheduleCheck(
    private val database: FinanceDatabase,
    private val paymentRequest: PaymentRequest
) {
    /**
     * Stores the new worker id on this request (marking it submitted); returns true only when a
     * row was updated, so the worker is enqueued only for a request that still exists.
     */
    suspend operator fun invoke(workerId: String): Boolean {
        val count = database.paymentRequestDao().submitRequest(paymentRequest.id, workerId)
        return count > 0
    }
}
