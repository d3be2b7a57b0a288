/*
 * Shows the ministering and welfare drawer by collecting its entry flow as Compose state and
 * passing the entries to Drawer with the htvt_header title.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.MinisteringDrawerUiState

@Composable
public fun MinisteringAndWelfareDrawer(
  uiState: MinisteringDrawerUiState,
  closeDrawer: () -> Unit,
  navigateUp: () -> Unit,
): Unit {
  // Collects only while the lifecycle is at least STARTED, and each new value triggers
  // recomposition.
  val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
  // The callbacks go to Drawer as navigateUp then closeDrawer, the reverse of the parameter order
  // above.
  Drawer(entries, ComposableSingletonsMinisteringAndWelfareDrawerKt.title, navigateUp, closeDrawer)
}
