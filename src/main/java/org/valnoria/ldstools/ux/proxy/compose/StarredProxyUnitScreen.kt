/*
 * Renders the starred proxy units held in a StarredProxyUiState, reading its units and synced-unit
 * flows while the lifecycle is active. It shows a centered message for an empty list, or otherwise
 * a lazy list of ProxyUnit rows, passing the state's select and favorite callbacks to every row.
 * The preview draws the screen once for each state from the parameter provider.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

@Composable
internal fun StarredProxyUnitScreen(
    uiState: StarredProxyUiState,
    modifier: Modifier = Modifier,
) {
    // Nothing is shown until the units have been loaded
    val units = uiState.unitsFlow.collectAsStateWithLifecycle().value ?: return
    // Each row compares this value with its own unitNumber, so only a matching row is drawn as
    // selected.
    val selectedUnitNumber by uiState.syncedUnitFlow.collectAsStateWithLifecycle()

    // A loaded but empty list reaches here, unlike the not-yet-loaded case above.
    if (units.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.sync_empty_starred_units),
                modifier = Modifier.padding(16.dp)
            )
        }
    } else {
        LazyColumn(modifier = modifier) {
            items(
                units,
                key = { it.unitNumber },
                contentType = { "ListItem" }
            ) {
                ProxyUnit(
                    it,
                    selectedUnitNumber == it.unitNumber,
                    uiState.onUnitSelected,
                    uiState.toggleFavoriteUnitClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun PreviewStarredProxyUnitScreen(
    @PreviewParameter(StarredProxyUiStateParameterProvider::class) uiState: StarredProxyUiState
) {
    AppTheme {
        Surface {
            StarredProxyUnitScreen(
                uiState = uiState,
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}
