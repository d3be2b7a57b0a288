package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent

/**
 * onUserClicked takes the current entry and a sendEvent callback, so the caller decides how
 * navigation is delivered.
 */
data class TopLevelDrawerUiState(
    val headerFlow: StateFlow<DrawerHeader>,
    val entriesFlow: StateFlow<List<DrawerItem.DrawerEntry>>,
    val onDigitalRecommendClicked: () -> Unit,
    val onUserClicked: (currentEntry: DrawerEntry?, sendEvent: (event: DrawerNavEvent, entry: DrawerEntry?) -> Unit) -> Unit,
)
