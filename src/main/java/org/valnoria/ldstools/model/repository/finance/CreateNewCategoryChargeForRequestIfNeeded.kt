/*
 * Ensures a payment request holds at least one category charge by adding a blank charge when the
 * request has none.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge

internal suspend fun FinanceDatabase.createNewCategoryChargeForRequestIfNeeded(requestId: String) {
    // The count and the insert are separate DAO calls; a request that already has any charge is
    // left untouched.
    if (paymentRequestDao().findCategoryChargeCountForRequest(requestId) == 0) {
        paymentRequestDao().insertCategoryCharge(PaymentRequestCategoryCharge.newCharge(requestId))
    }
}
