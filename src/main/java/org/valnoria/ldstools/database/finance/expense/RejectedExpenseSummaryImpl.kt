/*
 * Holds one rejected expense as a summary value implementing RejectedExpenseSummary, with every
 * field fixed at construction except the payee photo reference, which callers fill in later.
 */
package org.valnoria.ldstools.database.finance.expense

import java.time.LocalDate

import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary

data class RejectedExpenseSummaryImpl(
    override val id: String,
    override val type: ExpenseType,
    override val status: ExpenseStatus,
    override val payeeName: String,
    override val payeeUnitNumber: Long?,
    override val payeeMemberUuid: String?,
    override val paymentType: PaymentType?,
    override val rejectedDate: LocalDate?,
    override val rejecterName: String?,
    override val total: Long,
    override val currencyIso: String,
    override val workerId: String?,
) : RejectedExpenseSummary {
    /**
     * Declared in the body, so the data class equals, hashCode, toString and copy ignore it; it
     * starts null until assigned.
     */
    override var payeePhotoRef: Any? = null
}
