/*
 * Creates a payment request whose payee is given by a uuid and unit number, then seeds its
 * category charges in one batch insert. It returns the new id, or null when the requesting unit
 * lacks a default finance account.
 */
package org.valnoria.ldstools.model.repository.finance

import java.util.UUID
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge

internal suspend fun FinanceDatabase.createNewRequestForPayeeUnit(
    requestUnitNumber: Long,
    payeeUuid: String,
    payeeUnitNumber: Long,
): String? {
    // Returning null here leaves the database unchanged when the requesting unit has no default
    // account.
    val accountId = financeAccountDao().findDefaultAccountId(requestUnitNumber) ?: return null
    val request = PaymentRequest(
        UUID.randomUUID().toString(),
        payeeUuid,
        payeeUnitNumber,
        requestUnitNumber,
        accountId,
    )
    // The request row goes in first because the tax-category query below is keyed by this new
    // request id.
    paymentRequestDao().insertPaymentRequest(request)

    // Insert a charge for every tax category, plus one empty charge
    val taxCategories = financeCategoryDao().findTaxCategoriesByRequestId(request.id)
    // A null query result is treated as empty; for example, three tax categories yield four
    // inserted charges, the last being the blank one.
    val taxCategoryCharges = taxCategories.orEmpty().map {
        PaymentRequestCategoryCharge.newCharge(
            request.id,
            it.id,
            it.unitNumber
        )
    }
    val newCharge = PaymentRequestCategoryCharge.newCharge(request.id)
    paymentRequestDao().insertCategoryCharges(
        taxCategoryCharges + newCharge
    )

    // The returned id is the randomly generated UUID string assigned when the request was built.
    return request.id
}
