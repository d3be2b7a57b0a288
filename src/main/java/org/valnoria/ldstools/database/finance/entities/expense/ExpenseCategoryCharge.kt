/*
 * Represents one amount of an expense charged to a category, optionally naming a recipient, with
 * expenseId tying it back to its expense.
 */
package org.valnoria.ldstools.database.finance.entities.expense

import java.util.UUID

data class ExpenseCategoryCharge(
    val id: String,
    val expenseId: String?,
    val categoryId: String?,
    val categoryUnitNumber: Long?,
    val amount: Long,
    val recipientId: String?,
    val recipientUnitNumber: Long?,
    val recipientName: String?,
) {
    companion object {
        /**
         * Starts a blank charge for the given expense with a fresh random UUID id, an amount of
         * zero, and every category and recipient field set to null.
         */
        fun newCharge(expenseId: String) =
            ExpenseCategoryCharge(
                id = UUID.randomUUID().toString(),
                expenseId = expenseId,
                categoryId = null,
                categoryUnitNumber = null,
                amount = 0L,
                recipientId = null,
                recipientUnitNumber = null,
                recipientName = null,
            )
    }
}
