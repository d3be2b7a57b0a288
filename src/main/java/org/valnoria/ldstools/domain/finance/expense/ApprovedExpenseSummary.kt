/*
 * Read-only fields for listing one approved expense with its payee.
 */
package org.valnoria.ldstools.domain.finance.expense

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType

interface ApprovedExpenseSummary {
    val id: String
    val workerId: String?
    val status: ExpenseStatus
    val type: ExpenseType
    val paymentType: PaymentType?
    val total: Long
    val currencyIso: String
    val approvedDate: LocalDate
    val payeeName: String
    /**
     * The only mutable property, typed Any?, so a photo reference can be assigned after the
     * summary is built.
     */
    var payeePhotoRef: Any?
    val payeeUnitNumber: Long?
    val payeeMemberUuid: String?
}
