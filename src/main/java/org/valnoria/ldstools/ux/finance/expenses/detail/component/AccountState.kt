/*
 * Bundles the observable account list, the currently selected account (null when none) and a
 * callback for reporting a new selection.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount

public data class AccountState(
    val accountsFlow: StateFlow<List<FinanceAccount>>,
    val selectedAccountFlow: StateFlow<FinanceAccount?>,
    val onAccountSelected: (FinanceAccount) -> Unit,
)
