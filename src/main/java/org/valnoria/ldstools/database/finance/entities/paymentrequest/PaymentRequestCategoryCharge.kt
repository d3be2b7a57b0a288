/*
 * Holds the amount of a payment request charged to one category; the category fields are nullable,
 * so a charge can exist with no category.
 */
package org.valnoria.ldstools.database.finance.entities.paymentrequest

import java.util.UUID

data class PaymentRequestCategoryCharge(
    val id: String,
    val requestId: String,
    val categoryId: String?,
    val categoryUnitNumber: Long?,
    val amount: Long,
) {
    companion object {
        /**
         * Builds a zero-amount charge with a fresh random UUID as its id; the category id and unit
         * default to null until set.
         */
        fun newCharge(
            requestId: String,
            categoryId: String? = null,
            categoryUnitNumber: Long? = null,
        ) = PaymentRequestCategoryCharge(
            id = UUID.randomUUID().toString(),
            requestId = requestId,
            categoryId = categoryId,
            categoryUnitNumber = categoryUnitNumber,
            amount = 0L,
        )
    }
}
