/*
 * Holds what the select-proxy screen reads: the dialog and sync-event flows, the app bar menu
 * items, the pages and the page-change callback.
 */
package org.valnoria.ldstools.ux.proxy.compose

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class SelectProxyUiState(
    val dialogFlow: StateFlow<DialogUiState<out Any?>?>,
    val syncEventFlow: EventStateFlow<RunSyncEvent>,

    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val pages: List<SelectProxyPageUiState>,
    val onPageSelected: (Int) -> Unit,
)
