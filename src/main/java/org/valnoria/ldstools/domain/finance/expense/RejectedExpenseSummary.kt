/*
 * Describes one rejected expense in the paged rejected list. Only payeePhotoRef is mutable, so it
 * can be filled in after the entry is loaded.
 */
package org.valnoria.ldstools.domain.finance.expense

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType

interface RejectedExpenseSummary {
    val id: String
    val workerId: String?
    val payeeName: String
    var payeePhotoRef: Any?
    val payeeMemberUuid: String?
    val payeeUnitNumber: Long?
    val total: Long
    val currencyIso: String
    val rejecterName: String?
    val rejectedDate: LocalDate?
    val status: ExpenseStatus
    val type: ExpenseType
    val paymentType: PaymentType?
}
