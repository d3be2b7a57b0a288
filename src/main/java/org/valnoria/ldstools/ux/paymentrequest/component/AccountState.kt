/*
 * Bundles the read-only account list and selection flows with the callback that Account calls when
 * the user picks an account.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount

data class AccountState(
    val accountsFlow: StateFlow<List<FinanceAccount>>,
    val selectedAccountFlow: StateFlow<FinanceAccount?>,
    val onAccountSelected: (FinanceAccount) -> Unit,
)
