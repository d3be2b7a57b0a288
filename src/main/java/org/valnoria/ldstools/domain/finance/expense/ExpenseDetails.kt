/*
 * Read-only header of one expense: identifiers, reference number rules, dates, status, payment
 * type, submitter and approver, account and payment method. Capability flags such as check
 * printing, advancement support and a maximum tax percent sit alongside them.
 */
package org.valnoria.ldstools.domain.finance.expense

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType

interface ExpenseDetails {
    val unitNumber: Long
    val id: String
    val workerId: String?
    val referenceNumber: String?
    val referenceNumberMaxLength: Int?
    val referenceNumberEditable: Boolean?
    val purpose: String?
    val submittedDate: LocalDate?
    val approvedDate: LocalDate?
    val currencyIso: String
    /**
     * Uses the sync-layer ExpenseStatus, not the core ExpenseStatus that ApprovedExpenseSummary
     * imports.
     */
    val status: ExpenseStatus?
    val type: ExpenseType
    val paymentType: PaymentType?
    val rejectionReason: String?
    val advancedPayment: Boolean?
    val distribution: Boolean?
    val submitter: ExpenseApprover?
    val approver: ExpenseApprover?
    val accountId: Long
    val accountName: String
    val paymentMethodId: Long?
    val paymentMethodName: String?
    val printsChecks: Boolean
    val supportsAdvancement: Boolean
    val maxTaxPercent: Int
}
