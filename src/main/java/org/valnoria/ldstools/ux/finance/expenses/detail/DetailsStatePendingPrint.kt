/*
 * Reports whether an expense is waiting to be printed, meaning its status is PENDING_PRINT; null
 * details give false.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal class DetailsStatePendingPrint {
    suspend fun invoke(details: ExpenseDetails?): Boolean =
        details?.status == ExpenseStatus.PENDING_PRINT
}
