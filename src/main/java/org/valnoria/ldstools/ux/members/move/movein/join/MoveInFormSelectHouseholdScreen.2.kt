package org.valnoria.ldstools.ux.members.move.movein.join

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.roundToInt
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.members.move.movein.join.MoveInFormSelectHouseholdViewModel.UiModel

@Composable
internal fun HouseholdSelectionForm(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (String) -> Unit,
    dataFlow: StateFlow<List<UiModel>>,
    onHouseholdSelected: (UiModel.Individual) -> Unit,
    modifier: Modifier = Modifier,
) {
    var searchBoxHeightPx by remember { mutableFloatStateOf(0f) }
    var searchBoxOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    val searchText by searchTextFlow.collectAsState()

    // Keyed on searchText so the connection sees the current text; otherwise the lambda would keep
    // reading the text captured when it was first created.
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only allow the search bar to be scrolled away while the search text is empty
                searchBoxOffsetHeightPx = if (searchText.isEmpty()) {
                    (searchBoxOffsetHeightPx + available.y).coerceIn(-searchBoxHeightPx, 0f)
                } else {
                    // With a search term entered the bar snaps back into full view, so the field
                    // holding the text stays visible.
                    0f
                }
                // Do not consume the event
                return Offset.Zero
            }
        }
    }

    val data by dataFlow.collectAsState()

    val density = LocalDensity.current
    // Recomputed only when the measured height or the density changes.
    val searchBoxHeightDp = remember(searchBoxHeightPx, density) {
        with(density) { searchBoxHeightPx.toDp() }
    }

    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
    ) {
        DataList(
            data = data,
            searchBoxHeightDp = searchBoxHeightDp,
            onIndividualSelected = onHouseholdSelected,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // The list starts just below the search bar and follows it as it slides up;
                    // e.g. bar height 120px scrolled by -50px gives translationY 70px, and fully
                    // hidden (-120px) gives 0.
                    translationY = searchBoxHeightPx + searchBoxOffsetHeightPx
                },
        )

        // The search bar is only shown for more than one entry; when hidden, its height is never
        // measured again and keeps whatever value was last recorded, starting at 0.
        if (data.size > 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { size -> searchBoxHeightPx = size.height.toFloat() }
                    .offset { IntOffset(x = 0, y = searchBoxOffsetHeightPx.roundToInt()) },
            ) {
                ToolsSearchBar(
                    searchText = searchText,
                    onSearchTextChanged = onSearchTextChanged,
                )
            }
        }
    }
}

@Composable
private fun DataList(
    data: List<UiModel>,
    searchBoxHeightDp: Dp,
    onIndividualSelected: (UiModel.Individual) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = searchBoxHeightDp),
    ) {
        data.forEach { uiModel ->
            when (uiModel) {
                is UiModel.Header -> {
                    stickyHeader {
                        TextHeader(uiModel.value)
                    }
                }

                is UiModel.Individual -> {
                    // Individuals are keyed by uuid so rows keep their state and position when the
                    // filtered data changes; duplicate uuids in the data would crash the
                    // LazyColumn.
                    item(key = uiModel.value.uuid) {
                        ListItem(
                            headlineContent = { Text(uiModel.value.displayName) },
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = { onIndividualSelected(uiModel) }),
                            leadingContent = {
                                PersonPhoto(
                                    uri = FileUtil2.getPhotoPath(
                                        LocalContext.current,
                                        FeatureType.MEMBERS_PHOTOS,
                                        uiModel.value.unitNumber,
                                        uiModel.value.uuid,
                                        uiModel.value.proxy,
                                    ).toFileUri(),
                                    null,
                                    modifier = Modifier.size(40.dp)
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
