/*
 * Holds the finance drawer's entries as a StateFlow, which always has a current list and emits any
 * replacement list.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem

data class FinanceDrawerUiState(
    val entriesFlow: StateFlow<List<DrawerItem.DrawerEntry>>,
)
