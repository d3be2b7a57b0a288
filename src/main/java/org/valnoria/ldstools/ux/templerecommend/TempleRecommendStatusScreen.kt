/*
 * Draws the temple recommend status report: an app bar and drawer scaffold around a list of
 * headers and individual cards, with a horizontally scrolling row of unit and filter chips laid
 * over its top. Content takes the state holders from the view models and hands them down; the
 * composables below only collect the StateFlows they are given and send clicks back through the
 * callbacks in those holders. While a filter is active, a nested-scroll connection slides the chip
 * row out of view as the list scrolls up and back as it scrolls down, and moves the list by the
 * same amount. The unit selection sheet and a sections-or-reports picker sheet are composed after
 * the report; the picker opens only while bottomSheetFlow holds a non-null variant.
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R

/**
 * Resolves the view models and passes their state holders to TempleRecommendStatusReport, which
 * takes only plain state and lambdas, as the preview below also shows.
 */
object TempleRecommendStatusScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: TempleRecommendStatusViewModel = hiltViewModel(),
        // Scoped to the activity rather than the navigation entry
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // HandleNavigation receives this screen's view model and controller; the back arrow below
        // calls only viewModel.navigateUp, not navController directly.
        HandleNavigation(viewModel, navController)

        TempleRecommendStatusReport(
            uiState = viewModel.uiState,
            bottomSheetUiState = viewModel.bottomSheetUiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { viewModel.navigateUp() },
        )
    }
}

@Composable
internal fun TempleRecommendStatusReport(
    uiState: TempleRecommendStatusUiState,
    bottomSheetUiState: TempleRecommendStatusBottomSheetUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    // The scaffold's inner padding is applied after sizeForLarge, so the report is inset below the
    // app bar within whatever size limit that modifier sets.
    NavigationScaffold(
        drawerUiState,
        handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_temple_recommend_status),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        // The back arrow has no content description; tapping it calls navigateUp.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->

        TempleRecommendStatus(
            uiState = uiState,
            bottomSheetUiState = bottomSheetUiState,
            unitSelectionUiState = unitSelectionUiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(padding)
        )
    }
}

/**
 * Lays out two overlapping children in a Box. The list is translated down by the chip row's height
 * plus its current offset, and the chip row is drawn on top, translated by the offset alone. Both
 * moves are graphicsLayer translations, so a scroll frame only updates two float states and does
 * not re-measure the layout.
 */
@Composable
fun TempleRecommendStatus(
    uiState: TempleRecommendStatusUiState,
    bottomSheetUiState: TempleRecommendStatusBottomSheetUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // Measured height of the chip row in pixels; onSizeChanged sets it, and it stays 0 until the
    // first layout.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // How far the chip row has slid up, from 0 (fully shown) down to -scrollGroupHeightPx (fully
    // hidden).
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    val activeFilter by uiState.activeFilter.collectAsStateWithLifecycle()

    val density: Density = LocalDensity.current
    // Converted to dp for the list's bottom content padding; it is recomputed only when the height
    // or the density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) { with(density) { scrollGroupHeightPx.toDp() } }

    // Rebuilt whenever activeFilter changes.
    val nestedScrollConnection = remember(activeFilter) {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // The filter chip row only scrolls out of view while a filter is active
                scrollGroupOffsetHeightPx = if (activeFilter) {
                    // Example: with a 120 px row at offset 0, an upward drag gives available.y =
                    // -50 and the offset becomes -50. A further -100 clamps to -120, which hides
                    // the row fully. A downward drag of +30 then brings it back to -90.
                    val newOffset = scrollGroupOffsetHeightPx + available.y
                    newOffset.coerceIn(-scrollGroupHeightPx, 0f)
                } else {
                    0f
                }

                // Nothing is consumed, so the list still scrolls by the full delta; the connection
                // only watches the delta to move the chip row.
                return Offset.Zero
            }
        }
    }

    val filterChips by uiState.filterChipsFlow.collectAsStateWithLifecycle()
    val displayIndividuals by uiState.displayIndividualsFlow.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Keeps the list starting just below the chip row. With a 120 px row the
                    // translation is 120 at offset 0 and 0 once the row is fully hidden, so the
                    // list and the row move together.
                    translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx
                },
        ) {
            // An empty list shows the no-matches text inside the same translated box, so that text
            // also sits below the chip row.
            if (displayIndividuals.isNotEmpty()) {
                IndividualList(
                    displayIndividuals = displayIndividuals,
                    onIndividualClicked = uiState.onIndividualClicked,
                    scrollGroupHeightDp = scrollGroupHeightDp,
                )
            } else {
                Text(
                    text = stringResource(id = R.string.no_matches),
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }

        // Declared after the list box, so the chip row is drawn over the list where the two
        // overlap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // Feeds scrollGroupHeightPx, which bounds the offset clamp and sets both the
                    // list's translation and its bottom padding.
                    scrollGroupHeightPx = it.height.toFloat()
                }
                .graphicsLayer {
                    translationY = scrollGroupOffsetHeightPx
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The unit selection chip always comes first, followed by the filter chips from
                // filterChipsFlow in list order.
                UnitSelectionChip(chipStateFlow = unitSelectionUiState.chipStateFlow)

                filterChips.forEach { filtersUiState ->
                    ToolsFilterChip(
                        state = filtersUiState
                    )
                }
            }
        }
    }

    // Both sheets are composed beside the Box rather than inside it, so neither is moved by the
    // scroll translations.
    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeBottomSheetForLarge(),
    )

    BottomSheet(
        state = bottomSheetUiState,
        modifier = Modifier.sizeBottomSheetForLarge(),
    )
}

/**
 * Renders the mixed headers and individual cards in a LazyColumn in the given order; a tap on a
 * card passes that card's IndividualUiModel up.
 */
@Composable
private fun IndividualList(
    displayIndividuals: List<RecommendUiModel>,
    onIndividualClicked: (IndividualUiModel) -> Unit,
    scrollGroupHeightDp: Dp,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp)
    ) {
        items(displayIndividuals) { displayIndividual ->
            when (displayIndividual) {
                is RecommendUiModel.Header -> {
                    Text(
                        text = displayIndividual.value,
                        style = AppTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }

                is RecommendUiModel.Individual -> {
                    IndividualCard(
                        entry = displayIndividual.value,
                        onClick = onIndividualClicked,
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows a ModalBottomSheet only while bottomSheetFlow holds a non-null variant; a null value
 * removes it. With skipPartiallyExpanded set, the sheet opens fully expanded. Dismissing the sheet
 * passes the variant that was showing to onBottomSheetDismissed.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun BottomSheet(
    state: TempleRecommendStatusBottomSheetUiState,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val bottomSheetVariant by state.bottomSheetFlow.collectAsStateWithLifecycle()
    bottomSheetVariant?.let {
        ModalBottomSheet(
            onDismissRequest = { state.onBottomSheetDismissed(it) },
            sheetState = sheetState,
            modifier = modifier,
        ) {
            // Reports and Sections each draw their own list; any other variant opens the sheet
            // with no content.
            when (it) {
                is RecommendStatusBottomSheetStates.Reports -> ReportsBottomSheet(
                    reports = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
                )

                is RecommendStatusBottomSheetStates.Sections -> SectionsBottomSheet(
                    sections = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
                )

                else -> {}
            }
        }
    }
}

/**
 * Radio-style list of every entry from allSectionsFlow, labelled by stringResId. The checked icon
 * marks the entry equal to selectedFilter. A tap only calls onFilterClicked, so the icon moves
 * once selectedFilter emits the new value; if selectedFilter matches no entry, every entry shows
 * unchecked.
 */
@Composable
private fun SectionsBottomSheet(
    sections: RecommendStatusBottomSheetStates.Sections,
    modifier: Modifier = Modifier,
) {
    val allSections by sections.allSectionsFlow.collectAsStateWithLifecycle()
    val selectedFilter by sections.selectedFilter.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        allSections.forEach { filter ->
            ListItem(
                headlineContent = {
                    Text(stringResource(filter.stringResId))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        sections.onFilterClicked(filter)
                    },
                leadingContent = {
                    Icon(
                        imageVector = if (filter == selectedFilter) {
                            Icons.Filled.RadioButtonChecked
                        } else {
                            Icons.Filled.RadioButtonUnchecked
                        },
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            )
        }
    }
}

/**
 * Same radio list as SectionsBottomSheet, but for the Reports variant, whose entries are labelled
 * by nameResId instead of stringResId.
 */
@Composable
private fun ReportsBottomSheet(
    reports: RecommendStatusBottomSheetStates.Reports,
    modifier: Modifier = Modifier
) {
    val allSections by reports.allSectionsFlow.collectAsStateWithLifecycle()
    val selectedFilter by reports.selectedFilter.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        allSections.forEach { filter ->
            ListItem(
                headlineContent = {
                    Text(stringResource(filter.nameResId))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        reports.onFilterClicked(filter)
                    },
                leadingContent = {
                    Icon(
                        imageVector = if (filter == selectedFilter) {
                            Icons.Filled.RadioButtonChecked
                        } else {
                            Icons.Filled.RadioButtonUnchecked
                        },
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            )
        }
    }
}

/**
 * Renders the full report with fixed flows and no-op callbacks; the picker sheet flow holds null,
 * so no sheet opens.
 */
@PreviewAllDevices
@Composable
fun TempleRecommendPreview() {
    // Preview data: two entries differing in name and hasSubText so both card variants can
    // be seen.
    val individual = IndividualUiModel(
        "Han Solo",
        "",
        "",
        0L,
        null,
        TempleRecommendDetailStatus.EXPIRED_LESS_THAN_3_MONTHS,
        null,
        null,
        0,
        "Non-expiring",
        "Frozen in carbonite",
        true,
        AlertPriority.HIGH,
    )
    // One base chip, copied with new text for the other seven entries; all the chips share its
    // selection flags and click handler.
    val chip = FilterChipState(false, false, { "Chip" }, onClick = {})
    // Arguments in constructor order: activeFilter false, so the chip row stays in place while
    // scrolling; two individual rows; eight chips; no filter options; and a no-op card click
    // handler.
    val state = TempleRecommendStatusUiState(
        MutableStateFlow(false),
        MutableStateFlow(listOf(RecommendUiModel.Individual(individual), RecommendUiModel.Individual(individual.copy(displayName = "Ben Kenobi", hasSubText = false)))),
        MutableStateFlow(listOf(
            chip,
            chip.copy(text = { "Filter" }),
            chip.copy(text = { "Filter" }),
            chip.copy(text = { "Filter" }),
            chip.copy(text = { "Filter" }),
            chip.copy(text = { "Filter" }),
            chip.copy(text = { "Filter" }),
            chip.copy(text = { "Filter" }),
        )),
        MutableStateFlow(emptyList()),
        {},
    )
    val drawerUiState = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        MutableStateFlow(false),
    )
    AppTheme {
        Surface {
            TempleRecommendStatusReport(
                uiState = state,
                bottomSheetUiState = TempleRecommendStatusBottomSheetUiState(MutableStateFlow(null), {}),
                unitSelectionUiState = UnitSelectionUiState(
                    MutableStateFlow(emptyList()),
                    MutableStateFlow(null),
                    MutableStateFlow(false),
                    MutableStateFlow(null),
                    {},
                    {},
                ),
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                navigateUp = {},
            )
        }
    }
}
