/*
 * Bundles the nearest-temples screen's observable data, loading and permission flows with its
 * temple-click and refresh callbacks.
 */
package org.valnoria.ldstools.ux.temple.nearest

import kotlinx.coroutines.flow.StateFlow

data class NearestTemplesUiState(
    val templeDataFlow: StateFlow<State>,
    val isLoadingFlow: StateFlow<Boolean>,
    val noPermissionFlow: StateFlow<Boolean>,
    val onTempleClicked: (UiModel.Temple, Int) -> Unit,
    val onRefresh: () -> Unit,
)
