/*
 * Draws the home screen as a grid of tiles in one of three layouts, chosen by the mode flow in
 * HomeUiState: a normal layout inside the navigation drawer scaffold, a color layout with a color
 * picker bottom bar, and a move layout. HomeScreen.Content gets the view models from Hilt,
 * connects navigation and dialogs, and passes the UI state down. Each layout then calls
 * HomeScreenLayout, which collects the tile list and starting index flows and builds a lazy grid
 * with a drag state whose move callback reorders the tile list in place. Scrolling reports the
 * first visible index back through setStartingIndex, so a grid rebuilt after a mode switch starts
 * where the last one was. getCellSizeAndPadding supplies the minimum cell width and column count.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.draggablelistitem.move
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.home.component.ColorPickerBottomBar
import org.valnoria.ldstools.ux.home.composables.DraggableItem
import org.valnoria.ldstools.ux.home.composables.rememberGridDragDropState
import org.valnoria.ldstools.ux.home.tile.DisplayTile

/**
 * Binds the view models to the state-only HomeScreen composable below.
 */
object HomeScreen {

    @Composable
    fun Content(
        navController: NavController,
        homeViewModel: HomeViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner)
    ) {

        HandleNavigation(homeViewModel, navController)

        homeViewModel.uiState.dialogFlow.HandleDialogUiState()

        // handleDrawerNavigation is passed as a composable lambda and only the normal layout takes
        // it, so drawer navigation is composed only while that layout is shown.
        HomeScreen(
            uiState = homeViewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
        )
    }
}

/**
 * Chooses the layout from the current mode. NORMAL and SEARCH_SCREEN share the normal layout.
 * Changing mode swaps the whole branch, so the previous layout's grid state is dropped and the new
 * one starts from startingIndexFlow.
 */
@Composable
fun HomeScreen(
    uiState: HomeUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val mode by uiState.modeFlow.collectAsStateWithLifecycle()
    when (mode) {
        Mode.NORMAL, Mode.SEARCH_SCREEN -> NormalMode(uiState, drawerUiState, handleDrawerNavigation, modifier)
        Mode.COLOR -> ColorMode(uiState, modifier)
        Mode.MOVE -> MoveMode(uiState, modifier)
    }

}

/**
 * Normal layout inside the drawer scaffold, with the help action in the top bar. No fitToSize is
 * passed, so column sizing uses the device screen width in dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NormalMode(
    uiState: HomeUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val helpIcon = uiState.helpIconFlow.collectAsStateWithLifecycle().value

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("LDS Tools (No Cloud)") },
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    NormalModeHelpAction(helpIcon)
                },
            )
        },
        modifier = modifier,
        content = {
            Box(modifier = modifier.padding(it), contentAlignment = Alignment.TopStart) {
                HomeScreenLayout(
                    uiState.tilesFlow,
                    Mode.NORMAL,
                    uiState.saveTileOrder,
                    uiState.startingIndexFlow,
                    modifier = Modifier.fillMaxWidth(),
                    setStartingIndex = uiState.setStartingIndex,
                )
            }
        },
    )
}

/**
 * Color layout: a plain Scaffold with the same top bar actions as move mode, plus a color picker
 * bottom bar wired to the scheme selection, update-all and color lookup members of uiState. The
 * grid sits in a padded, rounded, translucent panel.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun ColorMode(
    uiState: HomeUiState,
    modifier: Modifier = Modifier,
) {
    // testTagsAsResourceId exposes testTag values in this subtree as resource ids to UI Automator.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Colors") },
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    MoveModeTopBarActions(uiState)
                },
            )
        },
        bottomBar = {
            ColorPickerBottomBar(
                uiState.selectedColorSchemeFlow,
                uiState.onColorSchemeSelected,
                uiState.updateAllColorsClicked,
                uiState.getColor,
                uiState.customColorSchemesFlow,
                modifier = Modifier.fillMaxWidth()
            )
        },
        content = {
            Box(modifier = modifier.padding(it), contentAlignment = Alignment.TopStart) {
                // BoxWithConstraints supplies maxWidth, which is the panel width after its 8.dp
                // padding, as fitToSize. The columns are therefore sized to the panel and not to
                // the whole screen.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)),
                ) {
                    HomeScreenLayout(
                        uiState.tilesFlow,
                        Mode.COLOR,
                        uiState.saveTileOrder,
                        uiState.startingIndexFlow,
                        modifier = Modifier.fillMaxWidth(),
                        fitToSize = this.maxWidth,
                        setStartingIndex = uiState.setStartingIndex,
                    )
                }
            }
        }
    )
}

/**
 * Uses the same top bar and panel as color mode, without the bottom bar. The grid is built with
 * Mode.MOVE.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun MoveMode(
    uiState: HomeUiState,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Move Screen Items") },
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    MoveModeTopBarActions(uiState)
                },
            )
        },
        content = {
            Box(modifier = modifier.padding(it), contentAlignment = Alignment.TopStart) {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)),
                ) {
                    HomeScreenLayout(
                        uiState.tilesFlow,
                        Mode.MOVE,
                        uiState.saveTileOrder,
                        uiState.startingIndexFlow,
                        modifier = Modifier.fillMaxWidth(),
                        fitToSize = this.maxWidth,
                        setStartingIndex = uiState.setStartingIndex,
                    )
                }
            }
        }
    )
}

/**
 * Grid shared by all three layouts. mode and saveTileOrder are not used here. They are passed on
 * to each grid item together with the drag state, sizing and grid state.
 */
@Composable
fun HomeScreenLayout(
    tilesFlow: StateFlow<SnapshotStateList<DisplayTile>>,
    mode: Mode,
    saveTileOrder: (List<DisplayTile>, DisplayTile?) -> Unit,
    startingIndexFlow: StateFlow<Int>,
    modifier: Modifier = Modifier,
    fitToSize: Dp? = null,
    setStartingIndex: (Int) -> Unit,
) {
    val tilesState = tilesFlow.collectAsStateWithLifecycle()
    // tiles is the SnapshotStateList held by the flow. The drag callback's move therefore edits
    // that same list in place, and the grid recomposes from the change.
    val tiles = tilesState.value
    val (cellSize, numberOfColumns) = getCellSizeAndPadding(fitToSize = fitToSize)
    val startingIndex by startingIndexFlow.collectAsStateWithLifecycle()
    // The initial index is used only when this state is first created. Later emissions of
    // startingIndexFlow do not scroll a grid that already exists.
    val lazyGridState = rememberLazyGridState(startingIndex)
    // The third argument is 20.dp converted to pixels at the current density.
    val dragDropState =
        rememberGridDragDropState(lazyGridState,
            { from, to -> tiles.move(from, to) },
            with(LocalDensity.current) { 20.dp.toPx() })
    // Remembered with no keys, so the connection keeps the first setStartingIndex and
    // lazyGridState it saw. onPreScroll runs before each scroll delta reaches the grid. It records
    // the first visible index as it stands before that delta, and it returns Offset.Zero, so it
    // consumes nothing and scrolling is unchanged.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset, source: NestedScrollSource
            ): Offset {
                setStartingIndex(lazyGridState.firstVisibleItemIndex)
                return Offset.Zero
            }
        }
    }
    Column(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Adaptive fits as many columns of at least cellSize as the width allows, so the real
        // column count can differ from numberOfColumns. weight(1f) gives the grid the Column's
        // remaining height.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(cellSize),
            state = lazyGridState,
            contentPadding = PaddingValues(8.dp),
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            // The helper classes derive key, span and content type from tiles. itemContent wraps
            // HomeScreenLayoutGridItem, which is invoked with the item scope and index, into the
            // receiver lambda that items expects.
            items(
                count = tiles.size,
                key = HomeScreenLayoutItemKey(HomeScreenLayoutTileKey, tiles),
                span = HomeScreenLayoutItemSpan(HomeScreenLayoutTileSpan, tiles),
                contentType = HomeScreenLayoutItemContentType(tiles),
                itemContent = HomeScreenLayoutGridItem(
                    tiles, dragDropState, cellSize, numberOfColumns, setStartingIndex, lazyGridState, saveTileOrder, tilesState, mode,
                ).let { gridItem -> { index -> gridItem(this, index) } },
            )
        }
    }
}

/**
 * Returns a minimum cell width and an even column count of at least 4. Both are based on
 * fitToSize, or on the configured screen width in dp when fitToSize is null.
 */
@Composable
fun getCellSizeAndPadding(fitToSize: Dp? = null): Pair<Dp, Int> {
    // A fractional fitToSize is truncated toward zero.
    val screenWidth = fitToSize?.value?.toInt() ?: LocalConfiguration.current.screenWidthDp
    val colSize = 115.19999999999999
    // Divides the width by colSize, rounds, clamps to 4..MAX_COLUMNS, and then lowers an odd count
    // by one, so the result is always even. For example, at 800dp, 800 / 115.2 ≈ 6.94 rounds to 7,
    // and 7 becomes 6 if MAX_COLUMNS is at least 7.
    val numberOfColumns = (screenWidth / colSize).roundToInt().coerceIn(4, HomeViewModel.MAX_COLUMNS).let { columnCount ->
        if (columnCount % 2 != 0) {
            columnCount - 1
        } else {
            columnCount
        }
    }
    // Integer division, then numberOfColumns more dp are taken off each cell. For example, at
    // 411dp the count is 4 (411 / 115.2 ≈ 3.57), and 411 / 4 − 4 = 102 − 4 = 98dp. The total slack
    // is at least numberOfColumns² dp, which is 16dp or more, the same as the grid's 8.dp content
    // padding on both sides.
    val cellSize = screenWidth / numberOfColumns - numberOfColumns
    return Dp(cellSize.toFloat()) to numberOfColumns
}

@PreviewAllDevices
@Composable
fun HomePreview() {
    AppTheme {
    }
}
