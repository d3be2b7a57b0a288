/*
 * Removes one category charge from a request, then re-adds a blank charge if that removal left the
 * request with no charges.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge

internal suspend fun FinanceDatabase.deleteCategoryChargeForRequest(id: String, requestId: String) {
    // The count must follow the delete; removing a request's only charge gives a count of 0, which
    // triggers the blank insert.
    paymentRequestDao().deleteCategoryChargeForIds(id, requestId)
    // A request always keeps at least one charge
    if (paymentRequestDao().findCategoryChargeCountForRequest(requestId) == 0) {
        paymentRequestDao().insertCategoryCharge(PaymentRequestCategoryCharge.newCharge(requestId))
    }
}
