/*
 * Composes the unit statistics screen: a sectioned list of statistics and, for a chosen statistic
 * that has records, the individuals behind it. Content picks a ScreenType from the window size and
 * the view model's detail-open flag. That type then drives the back behaviour, the app bar title
 * and menu, and which layout UnitStatisticsScreen draws. The list and detail composables collect
 * their own flows from UI state objects supplied by the view model, and they report clicks through
 * callbacks on those same objects.
 */
package org.valnoria.ldstools.ux.unitstatistics

import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.core.common.StringUtil
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.clickable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.WindowSize

object UnitStatisticsScreen {
    /**
     * The drawer view model is obtained from the activity's ViewModelStoreOwner, so it lives as
     * long as the activity rather than this destination. The screen's own view model comes from
     * the default owner.
     */
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: UnitStatisticsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel<DrawerViewModel>(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        val isDetailsOpen by viewModel.isDetailOpenFlow.collectAsStateWithLifecycle()
        // Recomputed on each recomposition, so a change of window size or of the detail flag
        // switches the layout. For example, a compact window with the detail open gives DETAIL.
        val type = getScreenType(windowSize, isDetailsOpen)

        val title by viewModel.titleFlow.collectAsStateWithLifecycle()

        // Back in DETAIL only closes the individuals list and returns to the statistics list. In
        // LIST and LIST_DETAIL it leaves the screen, even when a statistic is selected beside the
        // list.
        BackHandler {
            if (type == ScreenType.DETAIL) {
                viewModel.onDetailBackClicked()
            } else {
                viewModel.navigateUp()
            }
        }

        // Handle navigation calls from the viewModel
        HandleNavigation(viewModel, navController)

        // Handle action events emitted by the viewModel
        HandleEvents(viewModel, navController)

        // In DETAIL the title comes from the view model and falls back to the empty string
        // resource while that title is null. Every other type shows the fixed report title. The
        // menu appears in DETAIL and LIST_DETAIL but not in LIST.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = if (type == ScreenType.DETAIL) title ?: stringResource(R.string.empty_string) else stringResource(id = R.string.report_unit_statistics),
                    navigationIcon = { NavUpIcon({ if (type == ScreenType.DETAIL) viewModel.onDetailBackClicked() else viewModel.navigateUp() }) },
                    actions = {
                        if (type != ScreenType.LIST) {
                            // Collected inside the actions lambda, so the menu flow is only
                            // observed while the menu is actually shown.
                            AppBarMenu(menuItems = viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        ) { paddingValues ->
            UnitStatisticsScreen(
                modifier = Modifier.padding(paddingValues),
                type = type,
                listUiState = viewModel.listUiState,
                detailUiState = viewModel.detailUiState,
                unitSelectionUiState = viewModel.unitSelectionUiState,
                onListInteraction = { viewModel.interactWithList() },
                onDetailInteraction = { viewModel.interactWithDetail() },
            )
        }

        // Placed outside the scaffold content and composed for every screen type. It shares
        // unitSelectionUiState with the chip in the list header.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }

    @Composable
    private fun HandleEvents(viewModel: UnitStatisticsViewModel, navController: NavController) {
        // A null value means there is nothing to process. Processing happens during composition
        // rather than in an effect, so it runs whenever this function recomposes with a non-null
        // event.
        val actionEvent by viewModel.actionEventFlow.collectAsStateWithLifecycle()
        actionEvent?.let {
            viewModel.processActionEvent(navController, it)
        }
    }
}

@Composable
internal fun getScreenType(
    windowSize: WindowSize,
    isShowingIndividuals: Boolean,
): ScreenType = when (windowSize) {
    // Only a compact window separates list and detail. Any other size always returns LIST_DETAIL
    // whatever the flag says, so a wide window with nothing selected still gets the side-by-side
    // layout.
    WindowSize.COMPACT -> if (isShowingIndividuals) ScreenType.DETAIL else ScreenType.LIST
    else -> ScreenType.LIST_DETAIL
}

/**
 * Lays out the statistics list, the individuals of the chosen statistic, or both side by side.
 */
@Composable
internal fun UnitStatisticsScreen(
    modifier: Modifier,
    type: ScreenType,
    listUiState: UnitStatisticsUiState.UnitStatisticsListUiState,
    detailUiState: UnitStatisticsUiState.UnitStatisticsDetailUiState,
    unitSelectionUiState: UnitSelectionUiState,
    onListInteraction: () -> Unit,
    onDetailInteraction: () -> Unit,
) {
    // The two single-pane types are constrained with sizeForLarge, while the split layout receives
    // the modifier unchanged. The interaction callbacks are passed on only in LIST_DETAIL.
    when (type) {
        ScreenType.LIST -> UnitStatisticsListScreen(
            listUiState = listUiState,
            unitSelectionUiState = unitSelectionUiState,
            isListDetailMode = false,
            modifier = modifier.sizeForLarge(),
        )

        ScreenType.DETAIL -> UnitStatisticsDetail(
            uiState = detailUiState,
            modifier = modifier.sizeForLarge(),
        )

        ScreenType.LIST_DETAIL -> UnitStatisticsListDetailScreen(
            listUiState = listUiState,
            detailUiState = detailUiState,
            unitSelectionUiState = unitSelectionUiState,
            onInteractWithList = onListInteraction,
            onInteractWithDetails = onDetailInteraction,
            modifier = modifier,
        )
    }
}

@Composable
internal fun UnitStatisticsListScreen(
    listUiState: UnitStatisticsUiState.UnitStatisticsListUiState,
    unitSelectionUiState: UnitSelectionUiState,
    isListDetailMode: Boolean,
    modifier: Modifier = Modifier,
) {
    // Sections and the selected statistic type are separate flows, so selecting an entry restyles
    // rows without rebuilding the sections.
    val sections by listUiState.statisticsListFlow.collectAsStateWithLifecycle()
    val selectedEntry by listUiState.selectedEntryFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
        ) {
            // The chip row scrolls horizontally, so a wide chip never squeezes the list below it.
            UnitSelectionChip(unitSelectionUiState.chipStateFlow)
        }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each section adds one header item followed by one item per statistic, all in a
            // single lazy column.
            sections.forEach { section ->
                item { TextHeader(section.title()) }
                // The section title is read here so the click handler can send it together with
                // the statistic type.
                items(section.items) { stat ->
                    val sectionTitle = section.title()
                    // The chosen statistic is marked only while the detail pane is shown beside
                    // the list.
                    val selected = isListDetailMode && stat.type == selectedEntry
                    ListItem(
                        headlineContent = { Text(stringResource(stat.title)) },
                        supportingContent = stat.subtitle?.let { { Text(stringResource(it)) } },
                        trailingContent = { Text(stat.stringValue) },
                        colors = if (selected) {
                            // Highlight colour for the selected row. For example, in LIST_DETAIL a
                            // row whose type equals selectedEntry gets surfaceContainerHighest.
                            // The same row in LIST uses the default colours because
                            // isListDetailMode is false.
                            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
                        } else {
                            ListItemDefaults.colors()
                        },
                        // Only statistics with records open a list of individuals.
                        modifier = Modifier.clickable(enabled = stat.hasRecords) {
                            // The row reports its type and section title. It never fires for a
                            // statistic whose hasRecords is false.
                            listUiState.onEntryClicked(stat.type, sectionTitle)
                        },
                    )
                }
            }
        }
    }
}

@Composable
internal fun UnitStatisticsDetail(
    uiState: UnitStatisticsUiState.UnitStatisticsDetailUiState,
    modifier: Modifier = Modifier,
) {
    val individualState by uiState.individualsListFlow.collectAsStateWithLifecycle()

    // Switches on the two individual states: Loading shows a spinner centred in the full area, and
    // Data shows the list.
    when (val state = individualState) {
        UnitStatisticsDetailUseCase.IndividualState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is UnitStatisticsDetailUseCase.IndividualState.Data -> LazyColumn(modifier = modifier.fillMaxSize()) {
            // Each row shows the display name with its last name highlighted and a 40 dp photo. A
            // click hands the whole individual back to the UI state.
            items(state.data) { individual ->
                ListItem(
                    headlineContent = { Text(StringUtil.getHighlightedLastNameCompose(individual.displayName)) },
                    leadingContent = { PersonPhoto(individual.thumbnail, null, Modifier.size(40.dp)) },
                    modifier = Modifier.clickable { uiState.onIndividualClicked(individual) },
                )
            }
        }
    }
}
