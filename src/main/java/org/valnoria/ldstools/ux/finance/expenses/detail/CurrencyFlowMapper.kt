/*
 * Turns an expense's ISO currency code into a CurrencyCompat, giving null when the details or the
 * code are missing.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal class CurrencyFlowMapper {
    suspend fun invoke(details: ExpenseDetails?): CurrencyCompat? =
        details?.currencyIso?.let { CurrencyCompat(it) }
}
