/*
 * Shows the directory as a paged, searchable list under a collapsible header made of a search bar
 * and a row of filter chips. Content wires view-model state and navigation into
 * DirectoryListScreen, which puts DirectorySearchList inside the navigation scaffold and stacks
 * the unit, sort, filter and display-option bottom sheets over it. DirectorySearchList measures
 * the header's height and uses a nested-scroll connection to slide the header away as the list
 * scrolls, shifting the list by the same amount. DirectoryList turns the paged items into
 * placeholder rows, person rows and sticky headers, with a scrollbar overlaid on its end edge.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import android.view.MotionEvent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlin.random.Random
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.datastore.UserGuide
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.scroll.VerticalScrollbar
import org.valnoria.ldstools.ui.compose3.scroll.materialScrollbarStyle
import org.valnoria.ldstools.ui.compose3.scroll.rememberScrollbarAdapter2
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.ext.areAnyLoading
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.list.composables.DirectoryFilterBottomSheet
import org.valnoria.ldstools.ux.directory.list.composables.DirectorySortBottomSheet
import org.valnoria.ldstools.ux.directory.list.composables.DisplayOptionsBottomSheet
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * Entry point for the navigation graph, taking the screen and drawer view models from Hilt; the
 * drawer model is scoped to the hosting activity, so every screen that asks for it shares one
 * drawer state.
 */
object DirectoryListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: DirectoryListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Forwards the view model's navigation requests to the NavController while this screen is
        // composed.
        HandleNavigation(viewModel, navController)

        // Shows whatever dialog the view model emits on its dialog flow.
        HandleDialogUiState(viewModel.uiState.dialogFlow)

        // The drawer handler is passed as a composable lambda, so the scaffold decides where it is
        // composed; the back arrow only pops the back stack.
        DirectoryListScreen(
            viewModel.uiState,
            drawerViewModel.drawerUiState,
            viewModel.unitSelectionUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            Modifier.fillMaxSize(),
            { navController.navigateUp() },
        )
    }
}

/**
 * Stateless layout that takes its state holders and callbacks as parameters.
 */
@Composable
private fun DirectoryListScreen(
    uiState: DirectoryListUiState,
    drawerUiState: DrawerUiState,
    unitSelectionUiState: UnitSelectionUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    // The app bar shows the title, a back arrow and the actions derived from the list state, and
    // the body receives the scaffold's padding.
    NavigationScaffold(
        drawerUiState,
        handleDrawerNavigation,
        modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.nav_directory),
                navigationIcon = {
                    IconButton(navigateUp) {
                        // The string resource serves as the content description, so screen readers
                        // announce the back button.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            stringResource(R.string.back),
                        )
                    }
                },
                actions = { DirectoryListAppBarActions(uiState) },
            )
        },
    ) { paddingValues ->
        DirectorySearchList(
            uiState,
            unitSelectionUiState,
            uiState.displayOptionsBottomSheetUiState.optionsFlow,
            Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
        // The sheets come after the list in the content block, so they draw on top of it; each one
        // gets its own state holder and the same large-screen sizing.
        UnitSelectionBottomSheet(unitSelectionUiState, Modifier.sizeBottomSheetForLarge())
        DirectorySortBottomSheet(uiState.directorySortBottomSheetUiState, Modifier.sizeBottomSheetForLarge())
        DirectoryFilterBottomSheet(uiState.directoryFilterBottomSheetUiState, Modifier.sizeBottomSheetForLarge())
        DisplayOptionsBottomSheet(uiState.displayOptionsBottomSheetUiState, Modifier.sizeBottomSheetForLarge())
    }
}

/**
 * Collects the paging, search and empty-state flows, then lays the list and the header out as
 * siblings in one Box. The list is pushed down by the header's height plus a non-positive offset
 * that scrolling drives, and the header is moved by that offset alone, so the list's top edge
 * stays on the header's bottom edge.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DirectorySearchList(
    uiState: DirectoryListUiState,
    unitSelectionUiState: UnitSelectionUiState,
    optionsFlow: StateFlow<List<DisplayOptionUiModel>>,
    modifier: Modifier = Modifier,
) {
    // Paged rows collected for the list; their item count and load state also decide whether the
    // empty card shows.
    val people = uiState.directoryItemsFlow.collectAsLazyPagingItems()
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    val emptyScreenMode by uiState.emptyScreenModeFlow.collectAsStateWithLifecycle()

    // Measured header height in pixels; it stays 0 until the first onSizeChanged callback.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // How far the header is slid up, always between minus the header height and 0.
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // Recomputed only when the height or the density changes, and used as the list's bottom
    // padding.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) { with(density) { scrollGroupHeightPx.toDp() } }

    // Keyed on the search text, so a new connection is built whenever the query changes.
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {

            /**
             * Returns Offset.Zero, so it takes none of the scroll; the list still scrolls the full
             * distance and this only tracks how far the header should move. Example: with a 200 px
             * header at offset 0, a drag giving available.y = -50 sets the offset to -50; further
             * drags stop at -200.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // While a query is typed the offset is reset to 0, so the search bar stays fully
                // shown.
                scrollGroupOffsetHeightPx = when (searchText.isEmpty()) {
                    true -> (scrollGroupOffsetHeightPx + available.y).coerceIn(-scrollGroupHeightPx, 0f)
                    false -> 0f
                }

                return Offset.Zero
            }
        }
    }


    // nestedScroll on the outer Box receives the scroll events coming from the LazyColumn inside
    // it.
    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Read inside graphicsLayer, so changes only redraw and do not re-layout.
                    // Example: with a 200 px header and offset -50, the list sits 150 px down.
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                },
        ) {

            DirectoryList(
                directoryItems = people,
                optionsFlow = optionsFlow,
                scrollGroupHeightDp = scrollGroupHeightDp,
                onClick = uiState.onPersonClick,
                modifier = Modifier.fillMaxSize(),
            )

            // The empty card appears only once no load is running and the list is still empty, so
            // it does not flash during the first load.
            if (!people.loadState.areAnyLoading() && people.itemCount == 0) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .align(Alignment.TopCenter),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                ) {
                    // The message comes from the current empty-screen mode, which lets different
                    // empty causes show different text.
                    Text(
                        text = stringResource(emptyScreenMode.messageId),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    )
                }
            }
        }

        // The header measures itself into scrollGroupHeightPx and slides up by the offset. Being
        // second in the Box, it draws over the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                .graphicsLayer { translationY = scrollGroupOffsetHeightPx },
        ) {
            // Typing goes straight to the view model's callback; the shown text is the collected
            // search flow.
            ToolsSearchBar(searchText, uiState.onSearchTextChanged)

            val lazyListState = rememberScrollState()
            // Horizontally scrolling chip row. The unit-selection chip always comes first, then
            // one chip for each entry the chips flow emits.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(lazyListState)
                    .padding(horizontal = 12.dp)
                    .pointerInteropFilter { motionEvent ->
                        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                            // The first touch on the chip row marks the chips guide as done, which
                            // stops the hint animation below.
                            uiState.userGuideUiModel.completeUserGuide(UserGuide.DIRECTORY_CHIPS)
                        }
                        // Returning false leaves the event unconsumed, so the row still scrolls
                        // and the chips still get clicks.
                        false
                    },
            ) {
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
                uiState.chipsFlow.collectAsStateWithLifecycle().value.forEach {
                    ToolsFilterChip(it)
                }
            }

            // Until the guide is completed, the chip row is nudged back and forth to show that it
            // scrolls.
            val isCompleted by uiState.userGuideUiModel.isCompletedFlow.collectAsStateWithLifecycle()
            if (!isCompleted) {
                val infiniteTransition = rememberInfiniteTransition(label = "InfiniteScrollAnimation")
                // Each second, dx moves linearly from 0.75 to -0.75 and then restarts. Per-frame
                // scrolls in the first half move one way and those in the second half move back,
                // so the row wiggles slightly instead of drifting.
                val dx by infiniteTransition.animateFloat(
                    initialValue = .75f,
                    targetValue = -.75f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    ),
                    label = "InfiniteScrollAnimation",
                )

                // Keyed on dx, so a new effect runs each time the animated value changes and
                // scrolls the row by that many pixels.
                LaunchedEffect(dx) { lazyListState.scrollBy(dx) }
            }
        }
    }
}

/**
 * Extension on BoxScope so the scrollbar can align itself to the end edge of the caller's Box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.DirectoryList(
    directoryItems: LazyPagingItems<DirectoryUiModel>,
    optionsFlow: StateFlow<List<DisplayOptionUiModel>>,
    scrollGroupHeightDp: Dp,
    onClick: (DirectoryUiModel.Person) -> Unit,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()
    // Null when the options list has no photo entry; the check against true below then treats that
    // case as off.
    val showPhotos = optionsFlow.collectAsStateWithLifecycle().value.firstOrNull { it.option == DisplayOptions.SHOW_PHOTOS }?.checked

    // The bottom padding equals the header height, because the list is shifted down by up to that
    // much; without it the last rows could sit below the screen edge.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp),
    ) {
        // peek reads items without triggering page loads; unloaded positions come back null and
        // show placeholders. The indexed get inside each item loads pages as that item is composed.
        repeat(directoryItems.itemCount) { index ->
            when (val listItem = directoryItems.peek(index)) {
                // Placeholders have no key, since no data exists yet to derive one from; persons
                // and headers are keyed by adapterId, so their scroll position and state follow
                // the item when pages insert above it.
                null -> item(contentType = "PlaceHolder") {
                    directoryItems[index]
                    Placeholder()
                }

                is DirectoryUiModel.Person -> item(listItem.adapterId, "ListItem") {
                    directoryItems[index]
                    Individual(listItem, showPhotos == true, onClick)
                }

                is DirectoryUiModel.Header -> stickyHeader(listItem.adapterId, "Header") {
                    directoryItems[index]
                    Text(
                        text = listItem.text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background)
                            .padding(horizontal = 16.dp, vertical = 2.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
        }
    }

    // Sits over the list at the end edge and tracks the same LazyListState, so it reflects the
    // list's scroll position.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter2(lazyListState),
        modifier = Modifier
            .fillMaxHeight()
            .align(Alignment.CenterEnd)
            .padding(end = 4.dp),
        style = materialScrollbarStyle(),
    )
}

/**
 * Skeleton row shaped like a person row: a round avatar, a headline bar and a shorter supporting
 * bar.
 */
@Composable
private fun Placeholder(
    modifier: Modifier = Modifier,
) {
    // Remembered so each placeholder keeps one width, between 25% and 75%, across recompositions
    // instead of flickering.
    val rand = remember { Random.nextDouble(0.25, 0.75).toFloat() }

    ListItem(
        modifier = modifier,
        headlineContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(rand)
                    .height(16.dp)
                    .clip(shape = CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        },
        supportingContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(12.dp)
                    .clip(shape = CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        },
        leadingContent = {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(shape = CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        },
    )
}

/**
 * A person row. Tapping it passes the whole model to onClick.
 */
@Composable
private fun Individual(
    individual: DirectoryUiModel.Person,
    showPhotos: Boolean,
    onClick: (DirectoryUiModel.Person) -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier.clickable { onClick(individual) },
        headlineContent = { Text(individual.name) },
        supportingContent = if (individual.subText.isNotEmpty()) {
            {
                // Several lines are stacked in a Column; a single line is shown directly.
                if (individual.subText.size > 1) {
                    Column {
                        individual.subText.forEach { line ->
                            Text(line)
                        }
                    }
                } else {
                    Text(individual.subText.first())
                }
            }
        } else {
            null
        },
        leadingContent = if (showPhotos) {
            {
                // The context is read here because the image request is built inside composition;
                // a null builder passes a null request to PersonPhoto.
                val context = LocalContext.current
                PersonPhoto(
                    individual.imageRequestBuilder?.build(context, false),
                    null,
                    Modifier.size(40.dp),
                )
            }
        } else {
            null
        },
    )
}

/**
 * Renders DirectoryList with static paging data, once for each display-options state the provider
 * supplies, with no header offset.
 */
@PreviewAllDevices
@Composable
fun DirectoryListPreview(
    @PreviewParameter(DisplayOptionsBottomSheetUiStatePreviewProvider::class)
    displayOptionsBottomSheetUiState: DisplayOptionsBottomSheetUiState,
) {
    AppTheme {
        Surface {
            Box {
                DirectoryList(
                    directoryItems = getPreviewPagingData().collectAsLazyPagingItems(),
                    optionsFlow = displayOptionsBottomSheetUiState.optionsFlow,
                    scrollGroupHeightDp = 0.dp,
                    onClick = {},
                )
            }
        }
    }
}

/**
 * Builds a fixed list of headers, each followed by its rows, so the preview shows sticky headers,
 * rows with and without sub text, and keyed items.
 */
@Composable
private fun getPreviewPagingData(): Flow<PagingData<DirectoryUiModel>> {
    val pagingData = PagingData.from(
        listOf(
            DirectoryUiModel.Header("3", "Aldrin"),
            DirectoryUiModel.Individual("Q", 0L, null, "Aldrin, Buzz", "", "", "", 1L, 2L, listOf("2nd Man on the Moon")),
            DirectoryUiModel.Individual("W", 0L, null, "Aldrin, Joan", "", "", "", 21L, 4L),
            DirectoryUiModel.Individual("P", 0L, null, "Aldrin, James", "", "", "", 17L, 7L),
            DirectoryUiModel.Individual("O", 0L, null, "Aldrin, Janice", "", "", "", 3L, 11L),
            DirectoryUiModel.Individual("I", 0L, null, "Aldrin, Andrew", "", "", "", 8L, 10L),
            DirectoryUiModel.Header("4", "Armstrong"),
            DirectoryUiModel.Individual("E", 0L, null, "Armstrong, Niel", "", "", "", 1L, 2L, listOf("1st Man on the Moon")),
            DirectoryUiModel.Individual("R", 0L, null, "Armstrong, Janet", "", "", "", 6L, 2L),
            DirectoryUiModel.Individual("A", 0L, null, "Armstrong, Eric", "", "", "", 17L, 5L),
            DirectoryUiModel.Individual("S", 0L, null, "Armstrong, Karen", "", "", "", 10L, 8L),
            DirectoryUiModel.Individual("D", 0L, null, "Armstrong, Mark", "", "", "", 2L, 2L),
            DirectoryUiModel.Header("5", "Collins"),
            DirectoryUiModel.Individual("T", 0L, null, "Collins, Michael", "", "", "", 1L, 2L, listOf("Left in Command Module")),
            DirectoryUiModel.Individual("Y", 0L, null, "Collins, Patricia", "", "", "", 2L, 4L),
            DirectoryUiModel.Individual("Z", 0L, null, "Collins, Kate", "", "", "", 8L, 5L),
        ),
    )

    // Wrapped in a flow that emits once, matching the type collectAsLazyPagingItems expects.
    return flowOf(pagingData)
}
