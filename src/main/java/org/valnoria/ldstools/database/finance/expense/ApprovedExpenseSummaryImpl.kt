/*
 * Holds one approved expense's summary fields as an immutable data class implementing
 * ApprovedExpenseSummary, plus one mutable photo reference that can be set after construction.
 */
package org.valnoria.ldstools.database.finance.expense

import java.time.LocalDate

import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.domain.finance.expense.ApprovedExpenseSummary

data class ApprovedExpenseSummaryImpl(
    override val id: String,
    override val type: ExpenseType,
    override val status: ExpenseStatus,
    override val payeeName: String,
    override val payeeUnitNumber: Long?,
    override val payeeMemberUuid: String?,
    override val paymentType: PaymentType?,
    override val approvedDate: LocalDate,
    override val total: Long,
    override val currencyIso: String,
    override val workerId: String?,
) : ApprovedExpenseSummary {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and copies
     * start with null.
     */
    override var payeePhotoRef: Any? = null
}
