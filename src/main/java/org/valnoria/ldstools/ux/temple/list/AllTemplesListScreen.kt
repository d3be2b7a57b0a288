/*
 * Renders a searchable temple browser in Compose. It uses one lazy list that can stack three
 * sections: the user's own temple, a block of nearest temples, and the full list split by letter
 * headers. Every value shown is collected from the flows of two UI-state holders, and clicks and
 * search edits are passed back to those holders. Pull-to-refresh reloads both sources, and the
 * spinner shows while either one reports loading. The selected temple is highlighted in each
 * section by comparing unit numbers.
 */
package org.valnoria.ldstools.ux.temple.list

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.temple.name.TempleName
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUseCase
import org.valnoria.ldstools.ux.temple.nearest.State
import org.valnoria.ldstools.ux.temple.nearest.UiModel

/**
 * Builds the whole screen. Each flow is collected with collectAsStateWithLifecycle, so collection
 * stops while the lifecycle is below STARTED and the last value is kept.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun TempleList(
    nearestTemplesUiState: NearestTemplesUiState,
    allTemplesUiState: AllTemplesUiState,
    isListDetail: Boolean,
    modifier: Modifier = Modifier,
) {
    val templeList by allTemplesUiState.templesFlow.collectAsStateWithLifecycle()
    val searchText by allTemplesUiState.searchTextFlow.collectAsStateWithLifecycle()

    val nearestTemplesLoading by nearestTemplesUiState.isLoadingFlow.collectAsStateWithLifecycle()
    val allTemplesLoading by allTemplesUiState.isLoadingFlow.collectAsStateWithLifecycle()
    val selectedTempleUnitNumber by allTemplesUiState.selectedUnitNumberFlow.collectAsStateWithLifecycle()
    val noPermission by nearestTemplesUiState.noPermissionFlow.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()

    // Refreshing counts as true while either source is loading, so the gesture cannot restart
    // while one reload is still running. A pull starts both reloads, the full list first.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = nearestTemplesLoading || allTemplesLoading,
        onRefresh = {
            allTemplesUiState.refreshList()
            nearestTemplesUiState.onRefresh()
        }
    )

    // Runs only while the nearest-temples state reports a missing permission. SideEffect runs
    // after every successful recomposition, so the system dialog is requested each time this
    // branch recomposes with the flag still true.
    if (noPermission) {
        // Handle ACCESS_COARSE_LOCATION permission
        rememberPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION) {
            // The callback receives the grant result. Nearest temples are refreshed only on a
            // grant, and a denial leaves the list as it is.
            if (it) nearestTemplesUiState.onRefresh()
        }.apply {
            SideEffect {
                launchPermissionRequest()
            }
        }
    }

    // The pullRefresh modifier sits on the outer Box, so a drag anywhere in the column can start a
    // refresh. The indicator is declared after the Column, so it is drawn on top of it.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ToolsSearchBar(
                searchText = searchText,
                onSearchTextChanged = allTemplesUiState.onSearchTextChanged,
            )
            LazyColumn(
                modifier = modifier,
                state = listState,
            ) {
                // An empty leading item that emits no content and sits at index 0, ahead of the
                // keyed sections.
                item {}
                // Adds the my-temple row only in list-detail layout and with an empty search. Its
                // click goes to the same handler as rows in the full list.
                myTemple(allTemplesUiState.myTempleFlow, isListDetail, searchText, selectedTempleUnitNumber) { temple ->
                    allTemplesUiState.onTempleClicked(temple)
                }
                // The nearest block is dropped while the search text is not blank, so a search
                // shows only the filtered full list.
                nearestTemplesList(nearestTemplesUiState, searchText, selectedTempleUnitNumber)
                // These items have no keys, so each item's identity is its position in templeList.
                items(templeList) { uiModel ->
                    // Header rows carry the first letter of the temples that follow them.
                    val temple = when (uiModel) {
                        is TempleUiModel.Header -> {
                            TextHeader(uiModel.value)
                            // A header row ends the item lambda here, so the selection and
                            // ListItem code below runs only for temple rows.
                            return@items
                        }

                        is TempleUiModel.Temple -> uiModel.info
                    }
                    val selected = selectedTempleUnitNumber == temple.unitNumber
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // A selected row uses the surfaceVariant and onSurfaceVariant pair, and
                        // other rows use the default ListItem colors.
                        val colors = getSelectionColor(
                            selected,
                            ListItemDefaults.colors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                                headlineColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            ),
                        )
                        ListItem(
                            headlineContent = { Text(temple.name) },
                            modifier = Modifier
                                .clickable(
                                    onClick = { allTemplesUiState.onTempleClicked(temple) },
                                ),
                            colors = colors,
                        )
                    }
                }
            }
        }

        PullRefreshIndicator(
            refreshing = allTemplesLoading || nearestTemplesLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Adds the nearest-temples section as one keyed item. Its flow is collected inside that item, so a
 * change in nearest-temple data recomposes only this item.
 */
private fun LazyListScope.nearestTemplesList(
    nearestTemplesUiState: NearestTemplesUiState,
    searchText: String,
    selectedTempleUnitNumber: Long,
) {
    // Hide nearest temples if searching
    if (searchText.isBlank()) {
        item(
            key = "NEAREST_TEMPLE_LIST",
            contentType = "NEAREST_TEMPLE_LIST",
        ) {
            val nearestTemplesState = nearestTemplesUiState.templeDataFlow.collectAsStateWithLifecycle().value
            Column(modifier = Modifier.fillMaxWidth()) {
                // Loading, error or any other non-success state leaves an empty column, so the
                // section takes no visible space.
                if (nearestTemplesState is State.Success) {
                    NearestTempleList(
                        templeList = nearestTemplesState,
                        selectedTempleUnitNumber = selectedTempleUnitNumber,
                        onTempleClicked = { temple, index ->
                            nearestTemplesUiState.onTempleClicked(temple, index)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws every nearest entry at once in ordinary Columns rather than lazily. It passes each
 * temple's position in nearestTempleInfo back through onTempleClicked, and that position counts
 * the header entries too.
 */
@Composable
private fun NearestTempleList(
    templeList: State.Success,
    selectedTempleUnitNumber: Long,
    onTempleClicked: (UiModel.Temple, Int) -> Unit,
) {
    templeList.nearestTempleInfo.forEachIndexed { index, uiModel ->
        Column(modifier = Modifier.fillMaxWidth()) {
            when (uiModel) {
                is UiModel.Header -> {
                    TextHeader(stringResource(uiModel.stringRes))
                }

                is UiModel.Temple -> {
                    val temple = uiModel.value.temple
                    // A null templeOpen is treated as not open, so the closed-today line shows
                    // whenever open status is unknown.
                    val showClosedToday = uiModel.value.templeOpen != true
                    val distanceMeters = uiModel.value.distance
                    val selected = selectedTempleUnitNumber == temple.unitNumber

                    // The background is applied before the padding, so it fills the full row. The
                    // clickable comes after the padding, so taps on the 16dp and 8dp margins do
                    // not select the temple.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                getSelectionColor(
                                    selected,
                                    MaterialTheme.colorScheme.surfaceVariant,
                                    MaterialTheme.colorScheme.surface,
                                )
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clickable(
                                onClick = {
                                    onTempleClicked(uiModel, index)
                                }
                            ),
                    ) {
                        // Color.Unspecified makes Text fall back to its style and the local
                        // content color, so unselected rows keep the theme's default text color.
                        val contentColor = getSelectionColor(
                            selected,
                            MaterialTheme.colorScheme.onSurfaceVariant,
                            Color.Unspecified,
                        )
                        Text(
                            text = temple.name,
                            color = contentColor,
                        )

                        if (showClosedToday) {
                            Text(
                                text = stringResource(R.string.temple_closed_today),
                                color = contentColor,
                            )
                        }

                        // The distance line is shown only when a distance exists. Miles come from
                        // multiplying distanceMeters by MILES_CONVERSION, and kilometres from
                        // dividing it by KILOMETERS_CONVERSION. Both are formatted with the same
                        // DECIMAL_FORMAT before being inserted into one string.
                        if (distanceMeters != null) {
                            Text(
                                text = stringResource(
                                    R.string.x_miles_y_kilometers,
                                    NearestTemplesUseCase.DECIMAL_FORMAT.format(distanceMeters * NearestTemplesUseCase.MILES_CONVERSION),
                                    NearestTemplesUseCase.DECIMAL_FORMAT.format(distanceMeters / NearestTemplesUseCase.KILOMETERS_CONVERSION),
                                ),
                                color = contentColor,
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Adds the user's temple as one keyed item, and that item collects its own flow.
 */
private fun LazyListScope.myTemple(
    myTempleFlow: StateFlow<TempleName?>,
    isListDetail: Boolean,
    searchText: String,
    selectedTempleUnitNumber: Long,
    onClick: (TempleName) -> Unit,
) {
    // Hide My Temple if not list-detail screen or searching
    if (isListDetail && searchText.isBlank()) {
        item(
            key = "MY_TEMPLE",
            contentType = "MY_TEMPLE",
        ) {
            val myTemple by myTempleFlow.collectAsStateWithLifecycle()
            // When no temple is set, the item stays in the list but draws nothing, header
            // included.
            val myTempleVal = myTemple ?: return@item

            val selected = selectedTempleUnitNumber == myTempleVal.unitNumber

            Column(modifier = Modifier.fillMaxWidth()) {
                TextHeader(stringResource(R.string.my_temple))
                val colors = getSelectionColor(
                    selected,
                    ListItemDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        headlineColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
                ListItem(
                    headlineContent = {
                        Text(
                            myTempleVal.name,
                            fontWeight = FontWeight.Bold,
                        )
                    },
                    modifier = Modifier
                        .clickable(
                            onClick = { onClick(myTempleVal) },
                        ),
                    colors = colors,
                )
            }
        }
    }
}

/**
 * Picks between two plain colors for the nearest-temple rows, for both the background and the
 * text.
 */
@Composable
private fun getSelectionColor(
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
): Color = if (selected) selectedColor else unselectedColor

/**
 * The ListItemColors overload is used by the full list and the my-temple row. When
 * unselectedColors is omitted, it falls back to the default ListItem colors.
 */
@Composable
private fun getSelectionColor(
    selected: Boolean,
    selectedColors: ListItemColors,
    unselectedColors: ListItemColors = ListItemDefaults.colors(),
): ListItemColors = if (selected) selectedColors else unselectedColors

/**
 * Previews the non-list-detail layout with provider-supplied state, so the my-temple row never
 * appears here.
 */
@PreviewAllDevices
@Composable
fun AllTemplesListPreview(
    @PreviewParameter(AllTemplesUiStatePreviewProvider::class) previewProvider: AllTemplesPreviewParameters,
) {
    AppTheme {
        Surface {
            TempleList(previewProvider.nearestTemplesUiState, previewProvider.allTemplesUiState, isListDetail = false)
        }
    }
}
