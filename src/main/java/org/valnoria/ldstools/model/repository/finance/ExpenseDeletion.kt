package org.valnoria.ldstools.model.repository.finance

import java.util.UUID

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType

/**
 * Missing expenses are ignored. Unsubmitted expenses are deleted locally; rejected ones and
 * reimbursement requests are flagged and handed to the worker. Any other submitted expense is left
 * unchanged.
 */
internal suspend fun ExpenseRepository.deleteExpense(id: String) {
    val expenseDao = financeDatabaseWrapper.database.expenseDao()
    val expense = expenseDao.findExpenseById(id) ?: return

    if (expense.status == null) {
        // The submit worker never submitted this expense. We can delete it here.
        expense.workerId?.let { workerId ->
            financeWorkScheduler.cancelWorker(UUID.fromString(workerId))
        }

        expenseDao.deleteExpenseForId(id)
    } else if (expense.status == ExpenseStatus.REJECTED || expense.type == ExpenseType.REIMBURSEMENT_REQUEST) {
        // The submit worker has submitted this expense. Let's flag it for deletion.
        expense.workerId?.let { workerId ->
            financeWorkScheduler.cancelWorker(UUID.fromString(workerId))
        }

        // The worker is only scheduled if the flag update touches at least one row.
        financeWorkScheduler.scheduleExpenseWorker(id) { policy ->
            expenseDao.flagExpenseForDeletion(id, policy) > 0
        }
    }
}
