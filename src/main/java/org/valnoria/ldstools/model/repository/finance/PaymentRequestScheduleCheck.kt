package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest

internal class PaymentRequestScheduleCheck(
    private val database: FinanceDatabase,
    private val paymentRequest: PaymentRequest
) {
    /**
     * Returns true only when the DAO reports at least one affected row for this request id and
     * date; zero rows yields false.
     */
    suspend operator fun invoke(requestedDateIso: String): Boolean {
        val count = database.paymentRequestDao().submitRequest(paymentRequest.id, requestedDateIso)
        return count > 0
    }
}
