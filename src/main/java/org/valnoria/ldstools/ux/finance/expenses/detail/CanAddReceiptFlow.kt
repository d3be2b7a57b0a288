/*
 * Allows adding receipts unless the status is PENDING_PRINT; null details also allow it.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal fun canAddReceiptFlow(details: ExpenseDetails?): Boolean =
    details?.status != ExpenseStatus.PENDING_PRINT
