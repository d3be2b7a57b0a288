/*
 * Builds a FinanceAccount from the account fields held in expense details. It returns null when
 * the details are null or when the id, name, unit number, currency code or max tax percent is
 * null.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal fun financeAccountFromDetails(details: ExpenseDetails?): FinanceAccount? {
    val id = details?.accountId
    val name = details?.accountName
    val unitNumber = details?.unitNumber
    val currencyIso = details?.currencyIso
    // These flags become false when the details or the flag is null, so they never stop
    // construction.
    val supportsAdvancement = details?.supportsAdvancement == true
    val printsChecks = details?.printsChecks == true
    val maxTaxPercent = details?.maxTaxPercent
    return if (
        id != null &&
        name != null &&
        unitNumber != null &&
        currencyIso != null &&
        maxTaxPercent != null
    ) {
        // The arguments are positional: unit number comes before name, and the null and -1 slots
        // take fixed values, not values from the details.
        FinanceAccount(
            id,
            unitNumber,
            name,
            currencyIso,
            null,
            supportsAdvancement,
            maxTaxPercent,
            printsChecks,
            -1,
        )
    } else {
        null
    }
}
