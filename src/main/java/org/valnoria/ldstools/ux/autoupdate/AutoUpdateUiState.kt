/*
 * Groups the auto-update screen state: four StateFlows that may each hold null, plus callbacks for
 * a sync click and viewing sync results.
 */
package org.valnoria.ldstools.ux.autoupdate

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class AutoUpdateUiState(
    val autoUpdateDataFlow: StateFlow<AutoUpdateUiModel?>,
    val proxyDataFlow: StateFlow<ProxyUiModel?>,
    val syncDataFlow: StateFlow<SyncData?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val onViewSyncResult: (Boolean) -> Unit,
    val onSyncClick: () -> Unit,
)
