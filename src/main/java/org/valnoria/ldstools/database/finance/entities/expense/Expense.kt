/*
 * Represents one expense as an immutable record of its month, unit, type, status, payee, approval,
 * submission and error details. Ids made by newId begin with a fixed prefix, and isNewExpense
 * checks for that prefix, so a record created that way can be told apart from one whose id lacks
 * it.
 */
package org.valnoria.ldstools.database.finance.entities.expense

import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType

data class Expense(
    val id: String,
    val month: YearMonth?,
    val unitNumber: Long,
    val type: ExpenseType,
    val status: ExpenseStatus?,
    val nextStatus: ExpenseStatus?,
    val accountId: Long,
    val payeeId: String?,
    val payeeName: String,
    val paymentMethodId: Long?,
    val advancedPayment: Boolean?,
    val distribution: Boolean?,
    val referenceNumber: String?,
    val purpose: String?,
    val receiptCount: Int,
    val approver: ExpenseApprover?,
    val approvedDate: LocalDate?,
    val submitter: ExpenseApprover?,
    val submittedDate: LocalDate?,
    val rejectionReason: String?,
    val workerId: String?,
    val error: String?,
    val deleted: Boolean,
    val hash: String?,
    val postTime: Instant?,
) {
    companion object {
        const val NEW_PREFIX = "NEW_"

        /**
         * Yields the prefix followed by a 36-character UUID string, 40 characters in all.
         */
        fun newId(): String = "$NEW_PREFIX${UUID.randomUUID()}"
    }

    /**
     * Any id that starts with the prefix counts as new, whatever produced it.
     */
    val isNewExpense: Boolean
        get() = id.startsWith(NEW_PREFIX)
}
