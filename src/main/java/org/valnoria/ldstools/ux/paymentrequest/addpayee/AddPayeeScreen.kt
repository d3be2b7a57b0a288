/*
 * Builds the screen for choosing a payee from a paged directory list, with a search bar and filter
 * chips above the list. Content hands the view models' state holders to the stateless AddPayee,
 * which places DirectoryPayees inside the navigation scaffold. DirectoryPayees draws the list
 * under a header group and slides that group out of view through a nested scroll connection. Two
 * float states are shared by the connection, the list layer and the header layer: the group's
 * measured height and its current offset. PayeesList peeks at each paged row to choose a
 * placeholder, header or person item.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlin.ranges.coerceIn
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeViewModel.UiModel

object AddPayeeScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: AddPaymentRequestPayeeViewModel = hiltViewModel(),
        // The drawer view model is scoped to the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        // Passes plain state holders and callbacks rather than the view models, so AddPayee can
        // also run in the preview below with static state.
        AddPayee(
            viewModel.uiState,
            viewModel.unitSelectionUiState,
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            { navController.popBackStack() },
        )
    }
}

@Composable
fun AddPayee(
    uiState: AddPayeeUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    onNavUp: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.add_payee),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(onNavUp) },
            )
        },
    ) { paddingValues ->
        DirectoryPayees(
            uiState = uiState,
            unitSelectionUiState = unitSelectionUiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
    }
}

/**
 * Stacks two layers in one Box: the list underneath and the search/chip group on top, both moved
 * with graphicsLayer so scrolling only changes drawing, not layout.
 */
@Composable
private fun DirectoryPayees(
    uiState: AddPayeeUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // Collected here so the paging items survive recomposition of the list; PayeesList only reads
    // them.
    val directoryList = uiState.directoryListFlow.collectAsLazyPagingItems()
    // Read as state so the scroll connection below is rebuilt whenever the text changes.
    val searchText by uiState.searchTextFlow.collectAsState()

    // Measured pixel height of the search/chip group, set by onSizeChanged; it stays 0 until the
    // first layout, and until then the offset can only be 0.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // How far the group is pushed up, kept between -scrollGroupHeightPx and 0; with a 300px group,
    // -300 means fully hidden and 0 means fully shown.
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }

    // Slides the search/chip group out of view while the list scrolls, unless search text is entered
    val nestedScrollConnection = remember(searchText) {
        // Keyed on searchText because the object captures that value; without the key it would
        // keep testing the text from the first composition.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Negative when the content scrolls forward (finger moves up), positive when it
                // scrolls back.
                val delta = available.y
                // Example with a 300px group: offset -100 plus delta -50 gives -150; a later delta
                // of -400 clamps to -300, and +500 clamps back to 0. With search text present, any
                // scroll snaps the group back to 0.
                val newOffset = if (searchText.isNotEmpty()) {
                    0f // no scroll
                } else {
                    (scrollGroupOffsetHeightPx + delta).coerceIn(-scrollGroupHeightPx, 0f)
                }
                scrollGroupOffsetHeightPx = newOffset
                // Consumes none of the scroll, so the list still scrolls by the full delta while
                // the group moves alongside it.
                return Offset.Zero
            }
        }
    }

    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // The height in dp becomes the list's bottom padding; recomputed only when the height or
    // density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) { with(density) { scrollGroupHeightPx.toDp() } }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The connection sits on the outer Box so it sees scroll deltas from the nested LazyColumn
    // before the list consumes them.
    Box(modifier.nestedScroll(nestedScrollConnection)) {

        Box(
            Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Keeps the list's top at the group's bottom edge: 300 + (-100) shifts the
                    // list down 200px, and a fully hidden group leaves it at 0.
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                }) {
            // Declared before the Column, so the group is drawn over the list where they overlap.
            PayeesList(
                data = directoryList,
                scrollGroupHeightDp = scrollGroupHeightDp,
                onPayeeClick = {
                    keyboardController?.hide()
                    uiState.onPayeeClick(it)
                },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // graphicsLayer translation does not change layout size, so the measured height stays the
        // full group height even while it is slid away.
        Column(
            Modifier
                .fillMaxWidth()
                .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                .graphicsLayer { translationY = scrollGroupOffsetHeightPx },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The unit chip always comes first; the view model's chips follow in list order.
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
                uiState.chipsFlow.collectAsState().value.forEach {
                    ToolsFilterChip(it)
                }
            }
        }
    }

    // Sits outside the Box, so neither scroll offset is applied to it; its visibility comes from
    // unitSelectionUiState.
    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeWidthForLarge(),
    )
}

/**
 * The bottom padding equals the group height because the whole list is translated down by up to
 * that much; without it the last rows could not be scrolled into view.
 */
@Composable
fun PayeesList(
    data: LazyPagingItems<UiModel>,
    scrollGroupHeightDp: Dp,
    onPayeeClick: (UiModel.Individual) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp),
        modifier = modifier
    ) {
        (0 until data.itemCount).forEach {
            // peek reads a row without counting as an access, so building the item list does not
            // make paging load every row; the data[it] calls inside each item's content do that
            // when the row is composed.
            val model = data.peek(it)
            when (model) {
                null -> {
                    // A null row is not loaded yet; a spacer holds its slot until the data
                    // arrives.
                    item(contentType = "Placeholder") { AddPayeeSpacerItem() }
                }

                is UiModel.Header -> {
                    // Reads data[it] again so paging registers the access; the safe cast draws
                    // nothing if the row is no longer a header.
                    item(contentType = "Header") {
                        (data[it] as? UiModel.Header)?.let { header -> TextHeader(header.headerText, Modifier.fillMaxWidth()) }
                    }
                }

                is UiModel.Individual -> {
                    // Keyed by uuid so a person keeps its item state as pages load and rows shift;
                    // uuids must be unique across the list, since LazyColumn rejects duplicate
                    // keys.
                    item(
                        key = model.uuid,
                        contentType = "ListItem"
                    ) {
                        (data[it] as? UiModel.Individual)?.let { individual ->
                            ListItem(
                                headlineContent = { Text(individual.displayName) },
                                supportingContent = { Text(individual.subtitle) },
                                leadingContent = { PersonPhoto(individual.photoRef, null, Modifier.size(40.dp)) },
                                modifier = Modifier.clickable { onPayeeClick(individual) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the screen with fixed flows and no-op callbacks; the empty directory flow leaves the
 * list with no rows.
 */
@PreviewAllDevices
@Composable
private fun AddPayeePreview() {
    val uiState = AddPayeeUiState(
        searchTextFlow = MutableStateFlow(""),
        directoryListFlow = emptyFlow(),
        chipsFlow = MutableStateFlow(
            listOf(
                FilterChipState(
                    showDropdown = false,
                    selected = false,
                    text = { "Filter 1" },
                    onClick = {},
                ),
                FilterChipState(
                    showDropdown = false,
                    selected = false,
                    text = { "Filter 2" },
                    onClick = {},
                ),
            ),
        ),
        onSearchTextChanged = {},
        onPayeeClick = {},
    )
    val drawerUiState = DrawerUiState.previewUiState
    // A null chip state and an empty unit list give the unit chip and bottom sheet nothing to
    // show.
    val unitSelectionUiState = UnitSelectionUiState(
        unitsFlow = MutableStateFlow(emptyList()),
        currentUnitFlow = MutableStateFlow(null),
        showUnitSelectionBottomSheetFlow = MutableStateFlow(false),
        chipStateFlow = MutableStateFlow(null),
        onUnitSelected = {},
        dismissBottomSheet = {},
    )
    AppTheme {
        Surface {
            AddPayee(
                uiState = uiState,
                unitSelectionUiState = unitSelectionUiState,
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                onNavUp = {},
            )
        }
    }
}
