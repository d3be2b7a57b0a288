/*
 * Holds the screen's inputs: two flows whose null value hides the matching card, and the update
 * button's handler, which takes a Context.
 */
package org.valnoria.ldstools.ux.sync.options

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateUiModel

data class SyncOptionsUiState(
    val autoUpdateDataFlow: StateFlow<AutoUpdateUiModel?>,
    val photoSettingsFlow: StateFlow<PhotoSettingsUiModel?>,
    val onUpdateClick: (Context) -> Unit,
)
