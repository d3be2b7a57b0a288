/*
 * Shows a searchable list of individuals and reports which one the user taps. `Content` connects
 * the view model's flows and callbacks to a scaffold with an app bar, a discard action and a
 * confirmation dialog, then passes search text and list data to `HouseholdSelectionForm`. That
 * form draws headers and individual rows under a search bar that can slide up out of view as the
 * list scrolls. The bar's measured height and its scroll offset are state shared by the nested
 * scroll connection, the list's translation and bottom padding, and the bar's own offset.
 */
package org.valnoria.ldstools.ux.members.move.movein.join

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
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

object MoveInFormSelectHouseholdScreen {

    /**
     * Reads `confirmDiscardFlow` on each recomposition and draws the discard dialog while it is
     * true. Both dialog buttons only call the view model, so the dialog stays up until the view
     * model changes that flow.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveInFormSelectHouseholdViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)

        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = { viewModel.onDiscardDialogDismissed() },
                onConfirmClicked = { viewModel.onDiscardConfirmed() },
            )
        }

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.join_to_existing_household),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    subtitle = stringResource(R.string.move_records_in),
                    actions = {
                        MoveDiscardAction(
                            onClick = { viewModel.onDiscardMoveClicked() }
                        )
                    }
                )
            }
        ) { paddingValues ->
            HouseholdSelectionForm(
                searchTextFlow = viewModel.searchTextFlow,
                onSearchTextChanged = { viewModel.onSearchTextChanged(it) },
                dataFlow = viewModel.individualsFlow,
                onHouseholdSelected = { viewModel.onIndividualSelected(it) },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }

}

@Composable
internal fun HouseholdSelectionForm(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (String) -> Unit,
    dataFlow: StateFlow<List<UiModel>>,
    onHouseholdSelected: (UiModel.Individual) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Last measured search bar height in pixels; it starts at 0 until the bar has been laid out
    // once.
    var searchBoxHeightPx by remember { mutableFloatStateOf(0f) }
    // How far the bar is pushed up, kept between minus the bar height and 0, where 0 means fully
    // visible.
    var searchBoxOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    val searchText by searchTextFlow.collectAsState()

    // Keyed on the search text, so a new connection object is created and handed to `nestedScroll`
    // each time the text changes.
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            /**
             * Example with a 120 px bar: scrolling by -50 gives an offset of -50, a further -100
             * is clamped to -120, and then +30 gives -90. Offset.Zero is returned, so the list
             * still scrolls by the full amount.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only allow the search bar to be scrolled away while the search text is empty
                searchBoxOffsetHeightPx = if (searchText.isEmpty()) {
                    (searchBoxOffsetHeightPx + available.y).coerceIn(-searchBoxHeightPx, 0f)
                } else {
                    // While a search term is present, any scroll snaps the bar back to fully
                    // visible.
                    0f
                }
                // Do not consume the event
                return Offset.Zero
            }
        }
    }

    val data by dataFlow.collectAsState()

    val density = LocalDensity.current
    // Converts the height to dp for the list's bottom padding, recomputed when the height or
    // screen density changes.
    val searchBoxHeightDp = remember(searchBoxHeightPx, density) {
        with(density) { searchBoxHeightPx.toDp() }
    }

    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
    ) {
        // The list is drawn underneath the bar rather than laid out below it. Any Box content,
        // including the bar, is composed after the list and so is drawn on top.
        DataList(
            data = data,
            searchBoxHeightDp = searchBoxHeightDp,
            onIndividualSelected = onHouseholdSelected,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Moves the list down to just below the visible part of the bar. With a 120 px
                    // bar at offset -50, the list starts 70 px down. The matching bottom padding
                    // keeps the last rows reachable despite this shift.
                    translationY = searchBoxHeightPx + searchBoxOffsetHeightPx
                },
        )

        // The search bar is only shown for more than one entry or while a search term is entered;
        // when hidden, its height is never
        // measured again and keeps whatever value was last recorded, starting at 0.
        if (data.size > 1 || searchText.isNotEmpty()) {
            // Records each new height for the list's translation and padding, and moves the bar up
            // by the rounded offset, so -49.6 becomes -50 px.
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

/**
 * Renders the entries in list order. Each header becomes a sticky header that stays pinned until
 * the next header pushes it away, and each individual becomes a tappable row.
 */
@Composable
private fun DataList(
    data: List<UiModel>,
    searchBoxHeightDp: Dp,
    onIndividualSelected: (UiModel.Individual) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bottom padding equals the bar height so the last row can scroll fully into view above the
    // bottom edge after the translation.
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
                    // Rows are keyed by uuid, so a row keeps its state when the list changes. The
                    // uuids must be unique within the list, because LazyColumn does not accept
                    // duplicate keys.
                    item(key = uiModel.value.uuid) {
                        ListItem(
                            headlineContent = { Text(uiModel.value.displayName) },
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = { onIndividualSelected(uiModel) }),
                            leadingContent = {
                                PersonPhoto(
                                    photoRef = FileUtil2.getPhotoPath(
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
