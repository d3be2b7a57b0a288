/*
 * For each payment request the DAO returns with the NO_TOKEN error, schedules a worker whose
 * callback submits that request using the worker's token and reports success when rows changed.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun PaymentRequestRepository.rescheduleNoTokenWorkers(database: FinanceDatabase) {
    val paymentRequestDao = database.paymentRequestDao()
    paymentRequestDao.findPaymentRequestsWithError("NO_TOKEN").forEach { paymentRequestImpl ->
        financeWorkScheduler.schedulePaymentRequestWorker(paymentRequestImpl.id) { token ->
            database.paymentRequestDao().submitRequest(paymentRequestImpl.id, token) > 0
        }
    }
}
