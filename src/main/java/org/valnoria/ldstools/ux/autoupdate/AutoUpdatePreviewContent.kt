/*
 * Renders the auto-update screen for Compose previews from fixed in-memory state. Each input is a
 * MutableStateFlow seeded with default, null or empty values, and every callback is a no-op, so
 * the preview shows the initial layout and interactions change nothing. The auto-update state and
 * a drawer state are built inside PreviewTheme and passed to AutoUpdateScreen, together with a
 * snackbar host that pads each snackbar.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.model.datastore.AutoUpdateData
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.DrawerViewModel

@Previews
@Composable
fun AutoUpdatePreview() {
    val autoUpdateFlow = MutableStateFlow(
        AutoUpdateUiModel(
            AutoUpdateData(),
            toggleAutoUpdate = {},
            toggleWifiOnly = {},
        ),
    )
    // Both proxy callbacks are no-ops.
    val proxyDataFlow = MutableStateFlow(ProxyUiModel({}, {}))
    val syncDataFlow = MutableStateFlow(SyncData())

    PreviewTheme {
        val uiState = AutoUpdateUiState(
            autoUpdateFlow,
            proxyDataFlow,
            syncDataFlow,
            MutableStateFlow(null),
            onViewSyncResult = {},
            onSyncClick = {},
        )

        // The drawer starts closed, with no selected item and no menu items.
        val drawerOpenFlow = MutableStateFlow(false)
        val drawerSelectedItemFlow =
            MutableStateFlow<DrawerViewModel.DrawerUiModel.MenuItem?>(null)
        val drawerItemsFlow = MutableStateFlow<List<DrawerViewModel.DrawerUiModel.MenuItem>>(
            emptyList(),
        )

        // The six empty lambdas fill the drawer's callback slots between the item flows and the
        // open flag.
        val drawerUiState = DrawerUiState(
            drawerSelectedItemFlow,
            drawerItemsFlow,
            {},
            {},
            {},
            {},
            {},
            {},
            drawerOpenFlow,
        )

        AutoUpdateScreen(
            uiState,
            drawerUiState,
            { hostState, modifier ->
                SnackbarHost(
                    hostState = hostState,
                    modifier = modifier,
                    snackbar = { data ->
                        Snackbar(
                            modifier = Modifier.padding(16.dp),
                        ) {
                            // Each snackbar shows only its message text, with no action button.
                            Text(data.visuals.message)
                        }
                    },
                )
            },
            Modifier.fillMaxSize(),
            {},
        )
    }
}
