/*
 * Returns the rejection reason only when the expense status is REJECTED; any other status, or null
 * details, gives null.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal class DetailsStateRejectionReason {
    suspend fun invoke(details: ExpenseDetails?): String? =
        if (details?.status == ExpenseStatus.REJECTED) details.rejectionReason else null
}
