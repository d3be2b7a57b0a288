/*
 * Bundles the shared pane event flow with a back-navigation callback.
 */
package org.valnoria.ldstools.core.ui.adaptive

import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow

data class PaneNavUiState(
    val paneNavEventFlow: EventsStateFlow<PaneNavEvent>,
    val onNavigateBack: () -> Unit,
)
