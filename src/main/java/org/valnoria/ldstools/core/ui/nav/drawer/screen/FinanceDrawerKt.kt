/*
 * Shows the finance drawer by turning the state's entry flow into Compose state and passing it to
 * Drawer with the shared finance title.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.FinanceDrawerUiState

@Composable
public fun FinanceDrawer(
  uiState: FinanceDrawerUiState,
  closeDrawer: () -> Unit,
  navigateUp: () -> Unit,
): Unit {
  // Collects only while the lifecycle is at least STARTED, and each new value recomposes this
  // function.
  val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
  // Drawer takes navigateUp before closeDrawer, the reverse of this function's parameter order.
  Drawer(entries, ComposableSingletonsFinanceDrawerKt.title, navigateUp, closeDrawer)
}
