/*
 * Yields the advanced-payment flag only when the option can apply; null means the option does not
 * apply at all.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant

internal fun advancedPaymentFlow(details: ExpenseDetails?, defaultExpenseParticipant: ExpenseParticipant?): Boolean? {
    return if (details != null && details.supportsAdvancement && defaultExpenseParticipant?.isMember == true) {
        // A null advancedPayment is read as false here, not as null.
        details.advancedPayment == true
    } else {
        return null
    }
}
