/*
 * Builds a search screen with a search bar over a list of results (units, users, section headers
 * and a location-permission card) and runs any permission request the state asks for.
 * SearchProxyScreen reads flows and callbacks from SearchProxyUiState, measures the bar's height
 * and tracks how far it is scrolled away through a NestedScrollConnection. It shifts the results
 * box down by that height plus the same offset. SearchResults picks a loading, empty or list view
 * from the results flow, and the row composables colour items by their synced flag.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.permission.DevicePermission
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun SearchProxyScreen(
    uiState: SearchProxyUiState,
    modifier: Modifier = Modifier,
) {
    // Runs before anything else on every composition of the screen, so a pending permission event
    // is handled whether or not results are shown.
    HandlePermission(uiState)

    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    // Measured height of the search bar box in pixels, set by onSizeChanged; it stays 0 until the
    // first layout pass.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // How far the bar is pushed up, always kept between minus the bar height and 0, where 0 means
    // fully shown.
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current

    // The Dp form is only needed for the list's bottom content padding.
    val scrollGroupHeightDp =
        remember(scrollGroupHeightPx, density) {
            with(density) { scrollGroupHeightPx.toDp() }
        }

    // Keyed on searchText so a new connection is built when the text changes; the object reads the
    // searchText value captured when it was built, so without the key it would keep testing the
    // old text.
    val nestedScrollConnection =
        remember(searchText) {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    if (searchText.isEmpty()) {
                        val delta = available.y
                        val newOffset = scrollGroupOffsetHeightPx + delta
                        // Example with a 120px bar: at offset -100 a delta of -50 gives -150,
                        // clamped to -120 (bar fully hidden); from -120 a delta of +30 gives -90.
                        scrollGroupOffsetHeightPx = newOffset.coerceIn(-scrollGroupHeightPx, 0f)
                    } else {
                        // While a query is typed the bar is pinned fully visible, whatever the
                        // scroll.
                        scrollGroupOffsetHeightPx = 0f
                    }
                    // Consumes nothing, so the list still receives the whole scroll and the bar
                    // simply moves alongside it.
                    return Offset.Zero
                }
            }
        }

    Box(
        modifier =
            modifier
                .nestedScroll(nestedScrollConnection),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Places the results directly under the bar and moves them up with it;
                        // with a 120px bar at offset -40 the results start 80px down.
                        translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                    },
        ) {
            SearchResults(
                searchResultsFlow = uiState.searchResultsFlow,
                noResultsMessageFlow = uiState.noResultsMessageFlow,
                onResultClick = uiState.onResultClick,
                scrollGroupHeightDp = scrollGroupHeightDp,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Declared after the results so it is drawn on top of them; graphicsLayer translation does
        // not change the measured size, so onSizeChanged keeps reporting the full height while the
        // bar is hidden.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                    .graphicsLayer {
                        translationY = scrollGroupOffsetHeightPx
                    },
        ) {
            ToolsSearchBar(
                searchText = searchText,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun HandlePermission(uiState: SearchProxyUiState) {
    // A null value means no permission is being asked for, and nothing else in this function runs.
    val devicePermission = uiState.permissionEventFlow.collectAsStateWithLifecycle().value

    val permission = devicePermission?.value
    if (permission != null) {
        val permissionState =
            rememberPermissionState(permission) {
                // Called with the outcome once the system permission dialog returns.
                uiState.onPermissionChanged()
            }

        when (permissionState.status) {
            PermissionStatus.Granted -> {
                // Make sure the permission event is reset upon granted
                uiState.permissionEventFlow.reset(DevicePermission(permission))
            }

            is PermissionStatus.Denied -> {
                // Launching from SideEffect keeps the request out of composition; it runs after
                // each composition that lands in the denied branch.
                SideEffect {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }
}

@Composable
fun SearchResults(
    searchResultsFlow: StateFlow<List<ProxySearchUiModel>?>,
    noResultsMessageFlow: StateFlow<Int>,
    onResultClick: (ProxySearchUiModel) -> Unit,
    scrollGroupHeightDp: Dp,
    modifier: Modifier = Modifier,
) {
    // A null list means results are still loading; an empty list means the search finished with
    // nothing found.
    val searchResults = searchResultsFlow.collectAsStateWithLifecycle().value
    when {
        searchResults == null -> {
            Box(modifier = modifier) {
                CircularProgressIndicator(modifier = Modifier.padding(8.dp))
            }
        }

        searchResults.isEmpty() -> {
            Box(modifier = modifier.padding(16.dp)) {
                // Collected only in the empty branch; the value is a string resource id handed to
                // stringResource.
                val noResultsMessage = noResultsMessageFlow.collectAsStateWithLifecycle().value
                Text(stringResource(noResultsMessage))
            }
        }

        else -> {
            // The results box is shifted down by the bar height, so the matching bottom padding
            // lets the last rows scroll fully into view.
            LazyColumn(
                modifier = modifier,
                // Bottom padding matching the search bar height
                contentPadding = PaddingValues(bottom = scrollGroupHeightDp),
            ) {
                // Keys come from each item's string form, so two results with equal toString
                // output would give duplicate keys, which LazyColumn rejects. Using the class as
                // content type lets rows of the same kind reuse each other's compositions.
                items(
                    items = searchResults,
                    key = { it.toString() },
                    contentType = { it::class },
                ) { result ->
                    when (result) {
                        is ProxySearchUiModel.Unit -> SearchUnitResult(
                            unit = result,
                            modifier = Modifier.clickable { onResultClick(result) },
                        )

                        is ProxySearchUiModel.User -> SearchUserResult(
                            user = result,
                            modifier = Modifier.clickable { onResultClick(result) },
                        )

                        is ProxySearchUiModel.Header -> TextHeader(text = stringResource(result.textId))

                        // Matched as a single object, and its click goes through the same
                        // onResultClick as unit and user rows, passing the model itself.
                        ProxySearchUiModel.LocationPermissionButton -> LocationPermissionRationale(
                            onClick = { onResultClick(result) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LocationPermissionRationale(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The padding is applied outside the card, spacing it from the list edges rather than
    // insetting its content.
    ElevatedCard(modifier = modifier.padding(8.dp)) {
        Text(
            text = stringResource(R.string.sync_stakes_location_prompt),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // Aligned to the end inside the card's column scope, and only bottom padding is added,
        // since the prompt text above already supplies the gap between them.
        OutlinedButton(
            onClick = onClick,
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .align(Alignment.End),
        ) {
            Text(stringResource(R.string.permission_need_permission))
        }
    }
}

@Composable
fun SearchUnitResult(
    unit: ProxySearchUiModel.Unit,
    modifier: Modifier = Modifier,
) {
    // Synced units get the surface-variant pair and others keep the ListItem defaults; only the
    // headline colour is overridden, so the supporting text keeps its default colour.
    val containerColor =
        if (unit.synced) {
            MaterialTheme.colorScheme.surfaceVariant
        } else {
            ListItemDefaults.containerColor
        }
    val contentColor =
        if (unit.synced) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            ListItemDefaults.contentColor
        }
    ListItem(
        headlineContent = { Text(unit.additionalUnit.name) },
        modifier = modifier,
        supportingContent = { Text(text = unit.additionalUnit.getSupportingText()) },
        colors =
            ListItemDefaults.colors(
                containerColor = containerColor,
                headlineColor = contentColor,
            ),
    )
}

@Composable
fun SearchUserResult(
    user: ProxySearchUiModel.User,
    modifier: Modifier,
) {
    // Same colouring rule as unit rows, with the synced flag taken from the user model.
    val containerColor =
        if (user.synced) {
            MaterialTheme.colorScheme.surfaceVariant
        } else {
            ListItemDefaults.containerColor
        }
    val contentColor =
        if (user.synced) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            ListItemDefaults.contentColor
        }
    // The person icon has a null content description, so accessibility services treat it as
    // decorative.
    ListItem(
        headlineContent = { Text(user.preferredName) },
        modifier = modifier,
        supportingContent = { Text(user.username) },
        leadingContent = {
            Icon(imageVector = Icons.Default.Person, contentDescription = null)
        },
        colors =
            ListItemDefaults.colors(
                containerColor = containerColor,
                headlineColor = contentColor,
            ),
    )
}

@PreviewAllDevices
@Composable
fun PreviewSearchProxyScreen(
    @PreviewParameter(SearchProxyUiStateParameterProvider::class) uiState: SearchProxyUiState,
) {
    // The theme and Surface supply colours and a background, so each preview state from the
    // parameter provider renders as it would in the app.
    AppTheme {
        Surface {
            SearchProxyScreen(uiState)
        }
    }
}
