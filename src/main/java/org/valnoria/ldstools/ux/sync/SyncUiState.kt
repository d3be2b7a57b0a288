/*
 * Bundles the three streams a sync screen watches: sync progress, a dialog to show, and a
 * navigation target, each of which may hold null.
 */
package org.valnoria.ldstools.ux.sync

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.SyncProgress
import org.valnoria.ldstools.domain.sync.SyncNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class SyncUiState(
    val syncProgressFlow: StateFlow<SyncProgress?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val navigateFlow: StateFlow<SyncNavigator?>,
)
