/*
 * Wraps a StateFlow of drawer entries for the Missionary drawer section.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem

data class MissionaryDrawerUiState(
    val entriesFlow: StateFlow<List<DrawerItem.DrawerEntry>>,
)
