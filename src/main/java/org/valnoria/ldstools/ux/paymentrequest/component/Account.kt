/*
 * Renders a dropdown for picking a finance account from the lists held in AccountState. The chosen
 * account goes to the state's onAccountSelected callback, and the field shows whatever
 * selectedAccountFlow then holds.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu

@Composable
fun Account(
    state: AccountState,
    modifier: Modifier = Modifier
) {
    val accounts by state.accountsFlow.collectAsStateWithLifecycle()
    // Nothing to choose from when there is at most one account
    if (accounts.size <= 1) return
    // The selection is collected only after the early return, so it is never observed while there
    // is one account or none.
    val selectedAccount by state.selectedAccountFlow.collectAsStateWithLifecycle()

    DropDownMenu(
        options = accounts,
        onOptionSelected = state.onAccountSelected,
        selected = selectedAccount?.name ?: "",
        toText = { it.name },
        modifier = modifier.padding(horizontal = 16.dp),
        label = { Text("ZFS Account") },
    )
}
