/*
 * Shows the recently added proxy units held in a RecentProxyUiState. Both flows are collected in a
 * lifecycle-aware way, and nothing is drawn until the units flow holds a non-null list. An empty
 * list shows a centered message, and a non-empty one shows a lazy list under a pinned header. Each
 * row is flagged as synced when its unit number matches the synced unit, and it passes selection
 * and favorite clicks straight back to the state's callbacks.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RecentProxyUnitScreen(
    uiState: RecentProxyUiState,
    modifier: Modifier = Modifier,
) {
    // Nothing is shown until the units have been loaded
    val units = uiState.unitsFlow.collectAsStateWithLifecycle().value ?: return
    // A change in the synced unit recomposes the rows, so the synced flag moves without reloading
    // the list.
    val syncedUnitNumber by uiState.syncedUnitFlow.collectAsStateWithLifecycle()

    // A loaded but empty list gets a message instead of a bare header.
    if (units.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(text = stringResource(id = R.string.sync_empty_recent_units), modifier = Modifier.padding(16.dp))
        }
    } else {
        LazyColumn(modifier = modifier) {
            stickyHeader(content = ComposableSingletonsRecentProxyUnitScreen.recentlyAddedUnitsHeader)
            // Keys must be unique, so duplicate unit numbers would throw; with unique keys, at
            // most one row is marked synced.
            items(
                items = units,
                key = { it.unitNumber },
                contentType = { "ListItem" }
            ) { proxyUnit ->
                ProxyUnit(
                    unit = proxyUnit,
                    synced = syncedUnitNumber == proxyUnit.unitNumber,
                    onUnitSelected = uiState.onUnitSelected,
                    toggleFavoriteUnitClick = uiState.toggleFavoriteUnitClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun PreviewRecentProxyUnitScreen(@PreviewParameter(RecentProxyUiStateParameterProvider::class) uiState: RecentProxyUiState) {
    AppTheme {
        Surface {
            // Each state supplied by the parameter provider is rendered inside the app theme at
            // the large preview size.
            RecentProxyUnitScreen(uiState = uiState, modifier = Modifier.sizeForLarge())
        }
    }
}
