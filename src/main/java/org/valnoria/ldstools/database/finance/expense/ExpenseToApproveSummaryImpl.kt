/*
 * Holds one expense awaiting approval as a data class implementing ExpenseToApproveSummary, so
 * equality, hashing and copy come from its constructor values.
 */
package org.valnoria.ldstools.database.finance.expense

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.domain.finance.expense.ExpenseToApproveSummary

/**
 * The id, type, payeeName, hasPurpose, total, currencyIso and submitterIsUser values must always
 * be given; every other field may be null.
 */
data class ExpenseToApproveSummaryImpl(
    override val id: String,
    override val type: ExpenseType,
    override val status: ExpenseStatus?,
    override val payeeName: String,
    override val payeeMemberUuid: String?,
    override val payeeUnitNumber: Long?,
    override val paymentType: PaymentType?,
    override val submittedDate: LocalDate?,
    override val submitter: ExpenseApprover?,
    override val approvedDate: LocalDate?,
    override val approver: ExpenseApprover?,
    override val hasPurpose: Boolean,
    override val total: Long,
    override val currencyIso: String,
    override val error: String?,
    override val workerId: String?,
    override val submitterIsUser: Boolean,
) : ExpenseToApproveSummary {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString; it starts null and may be reassigned later.
     */
    override var payeePhotoRef: Any? = null
}
