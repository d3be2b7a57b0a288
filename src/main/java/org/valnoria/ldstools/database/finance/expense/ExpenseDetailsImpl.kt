/*
 * Holds one expense's full detail record as an immutable value, covering its unit, account,
 * payment method, reference number, approval and rejection data. Because it is a data class,
 * equality, hashing and copy cover all twenty-five properties together.
 */
package org.valnoria.ldstools.database.finance.expense

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

/**
 * Status and every property from purpose onward may be null, so callers must handle a missing
 * status, payment method, approval or rejection, while the other nine are always present.
 */
data class ExpenseDetailsImpl(
    override val id: String,
    override val unitNumber: Long,
    override val type: ExpenseType,
    override val status: ExpenseStatus?,
    override val accountId: Long,
    override val accountName: String,
    override val currencyIso: String,
    override val supportsAdvancement: Boolean,
    override val printsChecks: Boolean,
    override val maxTaxPercent: Int,
    override val purpose: String?,
    override val paymentMethodId: Long?,
    override val paymentType: PaymentType?,
    override val paymentMethodName: String?,
    override val referenceNumberEditable: Boolean?,
    override val referenceNumberMaxLength: Int?,
    override val distribution: Boolean?,
    override val advancedPayment: Boolean?,
    override val referenceNumber: String?,
    override val approver: ExpenseApprover?,
    override val submitter: ExpenseApprover?,
    override val approvedDate: LocalDate?,
    override val submittedDate: LocalDate?,
    override val rejectionReason: String?,
    override val workerId: String?,
) : ExpenseDetails
