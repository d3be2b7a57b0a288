/*
 * Maps each of four expense statuses to the state whose date label it uses.
 */
package org.valnoria.ldstools.core.finance.expense

enum class ExpenseStatus {
    APPROVED,
    REJECTED,
    SUBMITTED,
    PENDING_PRINT;

    val expenseState: ExpenseState
        get() = when (this) {
            APPROVED -> ExpenseState.APPROVED
            REJECTED -> ExpenseState.REJECTED
            SUBMITTED -> ExpenseState.SUBMITTED
            // PENDING_PRINT has no state of its own and is shown as APPROVED.
            PENDING_PRINT -> ExpenseState.APPROVED
        }
}
