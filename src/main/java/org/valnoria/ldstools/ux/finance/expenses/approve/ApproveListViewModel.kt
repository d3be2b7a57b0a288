package org.valnoria.ldstools.ux.finance.expenses.approve

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.expense.ExpenseState
import org.valnoria.ldstools.domain.finance.expense.ExpenseToApproveSummary

private fun ExpenseToApproveSummary.getMissingText(): Int? {
    // The combined case must be checked first, or a request missing both would show only the
    // purpose message.
    return if (!hasPurpose && total == 0L) {
        R.string.payment_request_missing_all
    } else if (!hasPurpose) {
        R.string.payment_request_missing_purpose
    } else if (total == 0L) {
        R.string.payment_request_missing_amount
    } else {
        null
    }
}

private fun ExpenseStatus.toState() = when (this) {
    ExpenseStatus.SUBMITTED -> ExpenseState.SUBMITTED
    // Pending print counts as approved here, so both statuses show the same state.
    ExpenseStatus.APPROVED, ExpenseStatus.PENDING_PRINT -> ExpenseState.APPROVED
    ExpenseStatus.REJECTED -> ExpenseState.REJECTED
}
