/*
 * Exposes sync data through a nullable StateFlow that collectors must handle.
 */
package org.valnoria.ldstools.ux.syncresult

import kotlinx.coroutines.flow.StateFlow

data class SyncResultUiState(
    val syncDataStateFlow: StateFlow<SyncDataState?>
)
