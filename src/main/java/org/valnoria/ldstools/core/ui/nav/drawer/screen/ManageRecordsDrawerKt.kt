/*
 * Shows the manage-records drawer by collecting its entry flow as Compose state and passing the
 * entries to Drawer with the shared manage-records title.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.ManageRecordsUiState

@Composable
public fun ManageRecordsDrawer(
  manageRecordsUiState: ManageRecordsUiState,
  closeDrawer: () -> Unit,
  navigateUp: () -> Unit,
): Unit {
  // Collection pauses below STARTED, and each new value recomposes this function.
  val entries by
      manageRecordsUiState.entriesFlow.collectAsStateWithLifecycle()
  // navigateUp comes before closeDrawer here, the reverse of this function's parameters, so
  // swapping them would swap the actions.
  Drawer(entries, ComposableSingletonsManageRecordsDrawerKt.title, navigateUp, closeDrawer)
}
