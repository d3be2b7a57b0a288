/*
 * Read-only summary of an expense awaiting approval, with its dates, amount, payee, submitter and
 * approver.
 */
package org.valnoria.ldstools.domain.finance.expense

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType

interface ExpenseToApproveSummary {
    val id: String
    val workerId: String?
    val submittedDate: LocalDate?
    val approvedDate: LocalDate?
    val type: ExpenseType?
    val paymentType: PaymentType?
    val status: ExpenseStatus?
    val total: Long
    /**
     * Read total together with currencyIso, since the amount carries no currency of its own.
     */
    val currencyIso: String
    val payeeName: String?
    val payeeUnitNumber: Long?
    val payeeMemberUuid: String?
    val submitter: ExpenseApprover?
    val submitterIsUser: Boolean
    /**
     * payeePhotoRef below is the only mutable member, so a photo can be attached after the summary
     * is loaded.
     */
    val approver: ExpenseApprover?
    var payeePhotoRef: Any?
    val hasPurpose: Boolean
    val error: String?
}
