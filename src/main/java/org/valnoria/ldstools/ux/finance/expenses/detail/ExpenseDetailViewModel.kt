package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant

/**
 * Returns true if an expense was previously submitted.
 */
private fun ExpenseDetails?.isSubmittedExpense(): Boolean =
    when {
        this == null -> false
        // Reimbursement requests always count as submitted, whatever their status.
        type == ExpenseType.REIMBURSEMENT_REQUEST -> true
        // Approved, pending-print and rejected expenses count as not submitted; any other status
        // does.
        type == ExpenseType.EXPENSE && status != ExpenseStatus.APPROVED && status != ExpenseStatus.PENDING_PRINT && status != ExpenseStatus.REJECTED -> true
        else -> false
    }

/**
 * Returns null when the recipient id, unit number or name is missing; the photo reference may stay
 * null.
 */
internal fun DisplayExpenseCategoryCharge.getExpenseParticipant(): ExpenseParticipant? {
    val recipientId = recipientId ?: return null
    val recipientUnitNumber = recipientUnitNumber ?: return null
    val recipientName = recipientName ?: return null
    val recipientPhotoRef = recipientPhotoRef
    // Only the presence of a member UUID is kept, not its value.
    val hasMemberUuid = recipientMemberUuid != null

    return ExpenseParticipant(
        recipientId,
        recipientUnitNumber,
        recipientName,
        null,
        recipientPhotoRef,
        hasMemberUuid,
    )
}
