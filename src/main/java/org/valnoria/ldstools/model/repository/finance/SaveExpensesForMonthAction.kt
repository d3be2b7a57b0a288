/*
 * Replaces one unit's stored expenses for a month with the expenses in a month DTO, saving each
 * through the finance repository without scheduling receipt downloads.
 */
package org.valnoria.ldstools.model.repository.finance

import java.time.YearMonth
import org.valroro.membertools.shared.sync.dto.DtoExpenseMonth
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun saveExpensesForMonthAction(
    dtoFinanceExpenseMonth: DtoExpenseMonth,
    database: FinanceDatabase,
    month: YearMonth,
    unitNumber: Long,
    repository: ExpenseRepository,
    isProxy: Boolean,
) {
    // A null expense list leaves the stored rows untouched, while an empty list still deletes all
    // of that unit's rows for the month.
    dtoFinanceExpenseMonth.expenses?.let { expenses ->
        database.expenseDao().deleteAllExpensesForUnitAndMonth(month, unitNumber)
        expenses.forEach { dtoFinanceExpense ->
            repository.financeRepository.processAndSaveExpense(
                dto = dtoFinanceExpense,
                monthYear = month,
                isProxy = isProxy,
                financeDatabase = database,
                scheduleReceiptDownloads = false,
            )
        }
    }
}
