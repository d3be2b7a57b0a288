/*
 * Builds the multi-unit tithing declaration screen. Content resolves the view models, hands
 * navigation to the shared handler and passes their state objects and flows to a stateless screen
 * function. That function shows the declaration info screen in place of everything else while the
 * info flow holds a value. Otherwise it wraps a tab row and pager in the navigation scaffold with
 * an app bar. The units page lists each unit's progress and forwards row taps to the list state's
 * click handler. The summary page shows one card per summary state, with progress rows, a
 * five-year trend and two filter sheets.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicator
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicatorColors
import org.valnoria.ldstools.ui.nav.DrawerNavigatorImpl
import org.valnoria.ldstools.ux.tithing.declaration.info.TithingDeclarationInfoScreen
import org.valnoria.ldstools.ux.tithing.declaration.info.TithingDeclarationInfoUiState
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationSummary
import org.valnoria.ldstools.ux.tithing.declaration.list.FilterBottomSheet
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationFiveYearTrend

/**
 * Entry point that resolves the screen and drawer view models and delegates to the stateless
 * overload, which takes plain state objects and flows instead of view models.
 */
object TithingDeclarationMultiUnitScreen {

    @Composable
    fun Content(
        controller: NavController,
        model: TithingDeclarationMultiUnitViewModel = hiltViewModel(),
        // The drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Hands the view model and controller to the shared navigation handler on every
        // composition of Content, before the screen itself is built.
        HandleViewModelNavigation(model, controller)

        // remember keyed on the controller keeps the same navigateUp lambda across recompositions;
        // a new lambda is made only when the controller changes.
        TithingDeclarationMultiUnitScreen(
            listUiState = model.listUiState,
            summaryUiStatesFlow = model.summaryUiState,
            infoUiStateFlow = model.infoUiStateFlow,
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavigator = controller.defaultDrawerNavigator(),
            navigateUp = remember(controller) { { controller.popBackStack() } },
        )
    }
}

/**
 * Chooses, for the whole route, between the info screen and the scaffolded tab list.
 */
@Composable
fun TithingDeclarationMultiUnitScreen(
    listUiState: TithingDeclarationMultiUnitUiState,
    summaryUiStatesFlow: StateFlow<List<DeclarationMultiUnitSummaryUiState>>,
    infoUiStateFlow: StateFlow<TithingDeclarationInfoUiState?>,
    drawerUiState: DrawerUiState,
    drawerNavigator: DrawerNavigatorImpl,
    navigateUp: () -> Unit,
) {
    // A non-null info state replaces the whole scaffold, app bar and drawer included, with the
    // info screen; null shows the tabbed list.
    val infoUiState = infoUiStateFlow.collectAsStateWithLifecycle().value
    if (infoUiState != null) {
        TithingDeclarationInfoScreen(infoUiState)
        // The early return takes the pager out of composition, so its remembered page is not kept
        // while the info screen shows.
        return
    }

    // The scaffold's inner padding is applied to the content overload's modifier. Menu items are
    // collected inside the actions slot, so only that slot reads the menu flow.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        drawerNavigator = drawerNavigator,
        content = { innerContent ->
            TithingDeclarationMultiUnitScreen(
                listUiState = listUiState,
                summaryUiStatesFlow = summaryUiStatesFlow,
                modifier = Modifier.padding(innerContent)
            )
        },
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.tithing_declaration),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    NavUpIcon(onClick = navigateUp)
                },
                actions = {
                    AppBarMenu(listUiState.menuItemsFlow.collectAsStateWithLifecycle().value)
                }
            )
        },
    )
}

/**
 * Tab row above a horizontal pager; tab order, page order and page count all come from the
 * TithingDeclarationMultiUnitTab entries.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TithingDeclarationMultiUnitScreen(
    listUiState: TithingDeclarationMultiUnitUiState,
    summaryUiStatesFlow: StateFlow<List<DeclarationMultiUnitSummaryUiState>>,
    modifier: Modifier,
) {
    // Scope tied to this composable, needed because animateScrollToPage is a suspend call made
    // from a tab click.
    val coroutineScope = rememberCoroutineScope()

    // Page count equals the number of tab entries, so page n always shows the entry whose ordinal
    // is n.
    val pagerState = rememberPagerState { TithingDeclarationMultiUnitTab.entries.size }

    // Collected once here and passed down as a plain list, so the summary page recomposes when the
    // list changes.
    val summaryUiStates = summaryUiStatesFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier) {
        // zIndex(1f) draws the tab row above the pager where they overlap. Selection follows
        // pagerState.currentPage, so swiping the pager also moves the tab indicator.
        PrimaryTabRow(
            modifier = Modifier.zIndex(1f),
            selectedTabIndex = pagerState.currentPage,
        ) {
            // Each tab's index is its ordinal, matching the pager's page numbering; for example,
            // the second entry selects and scrolls to page 1.
            TithingDeclarationMultiUnitTab.entries.forEach { tab ->
                val index = tab.ordinal
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Each tap launches its own animation; a later tap starts a new scroll
                            // toward its page that takes over from one still running.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                ) {
                    Text(
                        text = stringResource(tab.titleResId),
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                }
            }
        }

        // Each page index is looked up in the same entries list used for the page count, so every
        // page maps to exactly one tab.
        HorizontalPager(
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) { page ->
            when (TithingDeclarationMultiUnitTab.entries[page]) {
                TithingDeclarationMultiUnitTab.UNITS -> {
                    // The units page collects its own flows from listUiState, while the summary
                    // page below receives the list already collected above.
                    TithingDeclarationUnitList(
                        state = listUiState,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                TithingDeclarationMultiUnitTab.SUMMARY -> {
                    TithingDeclarationMultiUnitSummary(
                        summaryUiStates = summaryUiStates.value,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}


/**
 * Scrollable column with one card per summary state; a state whose hasDataFlow is false gets
 * neither a card nor filter sheets.
 */
@Composable
fun TithingDeclarationMultiUnitSummary(summaryUiStates: List<DeclarationMultiUnitSummaryUiState>, modifier: Modifier) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        summaryUiStates.forEach { uiState ->
            val hasData by uiState.hasDataFlow.collectAsStateWithLifecycle()

            if (hasData) {

                // Set by the sections below when they have nothing to show
                val hideDivider = remember { mutableStateOf(false) }
                ElevatedCard(
                    modifier = Modifier.padding(8.dp),
                ) {
                    // The header appears only when the state carries a parent unit name.
                    if (uiState.parentUnitName != null) {
                        CardHeader(uiState.parentUnitName)
                    }

                    // The section overload sets the divider flag to true when it has no summaries
                    // and to false otherwise, on every composition.
                    TithingDeclarationMultiUnitSummary(
                        uiState = uiState.summaryUiState,
                        modifier = Modifier.fillMaxWidth(),
                        setHideDivider = { hideDivider.value = it }
                    )

                    // This read comes after the summary section's write in the same pass; the
                    // trend's write happens after this read, so its value takes effect on the next
                    // recomposition.
                    if (!hideDivider.value) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 16.dp)
                        )
                    }

                    // The trend receives the same flag setter, so it can also hide the divider
                    // above it.
                    TithingDeclarationFiveYearTrend(
                        uiState = uiState.tableUiState,
                        modifier = Modifier.fillMaxWidth(),
                        hideDivider = { hideDivider.value = it }
                    )
                }

                // Both filter sheets sit outside the card but inside the hasData branch: one for
                // the summary section's filters, one for the trend table's.
                FilterBottomSheet(
                    uiStateFlow = uiState.summaryUiState.bottomSheetFlow,
                    modifier = sizeBottomSheetForLarge(),
                )
                FilterBottomSheet(
                    uiStateFlow = uiState.tableUiState.bottomSheetFlow,
                    modifier = sizeBottomSheetForLarge(),
                )
            }
        }
    }
}

/**
 * Shows filter chips and one progress row per summary; with no summaries it renders nothing at
 * all, not even the chips.
 */
@Composable
fun TithingDeclarationMultiUnitSummary(
    uiState: DeclarationCombinedUnitsGraphSummaryUiState,
    modifier: Modifier,
    setHideDivider: (Boolean) -> Unit,
) {
    val filtersChips = uiState.filterChipsFlow.collectAsStateWithLifecycle()
    val summaries = uiState.summariesFlow.collectAsStateWithLifecycle()

    // Because the flag is set on every composition rather than once, the divider reappears when
    // summaries later turn non-empty.
    if (summaries.value.isEmpty()) {
        setHideDivider(true)
        return
    } else {
        setHideDivider(false)
    }

    Column(
        modifier = modifier
    ) {
        // Chips scroll sideways when they do not fit; zero bottom padding places the first
        // progress row directly under them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(8.dp, 8.dp, 8.dp, 0.dp),
            verticalAlignment = Alignment.Top
        ) {
            filtersChips.value.forEach { filterChipState: FilterChipState ->
                ToolsFilterChip(
                    filterChipState
                )
            }
        }

        // A summary whose declared count is null is skipped; return@forEach only moves on to the
        // next summary.
        summaries.value.forEach { summary: DeclarationSummary ->
            val declaredValue = summary.progress.declared ?: return@forEach
            ListItem(
                colors = ListItemDefaults.transparentContainerColors(),
                headlineContent = {
                    Column {
                        // The summary type's label sits on the left, and the percentage with its
                        // counts sits on the right.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(
                                text = stringResource(summary.details.summaryType.stringRes),
                            )
                            // calling_hyphen joins two formatted parts: the whole-number percent
                            // from percentInt, and the declared and total counts via
                            // character_count_format, for example 4 and 10 for declared 4 of total
                            // 10.
                            Text(
                                text = stringResource(
                                    R.string.calling_hyphen,
                                    stringResource(R.string.percentage, summary.progress.percentInt),
                                    stringResource(R.string.character_count_format, declaredValue, summary.progress.total),
                                )
                            )
                        }
                        // With a single segment this is a plain bar, filled to percent in the
                        // summary type's colour over an onSurface track at 20% alpha.
                        SegmentedProgressIndicator(
                            modifier = Modifier.fillMaxWidth(),
                            progress = summary.progress.percent,
                            numberOfSegments = 1,
                            colors =
                                SegmentedProgressIndicatorColors(
                                    progressColor = summary.details.summaryType.color(),
                                    backgroundColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
                                ),
                        )
                    }
                },
            )
        }
    }

}


/**
 * Lists every unit declaration row; tapping a row passes that row's model to the state's
 * onUnitClick.
 */
@Composable
fun TithingDeclarationUnitList(state: TithingDeclarationMultiUnitUiState, modifier: Modifier) {
    val unitDeclarations = state.unitDeclarationsFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        unitDeclarations.value.forEach { model ->
            ListItem(
                headlineContent = {
                    Text(model.unitName)
                },
                modifier = Modifier.clickable { state.onUnitClick(model) },
                supportingContent = {
                    if (model.completionDate != null) {
                        // Completed units show their completion date, and the others show the
                        // rounded percentComplete instead.
                        Text(
                            stringResource(
                                R.string.tithing_declaration_completed, model.completionDate
                            )
                        )
                    } else {
                        Text(stringResource(R.string.percent_complete, model.percentComplete))
                    }
                },
                leadingContent = {
                    if (model.completionDate != null) {
                        Icon(Icons.Filled.CheckCircle, null)
                    } else {
                        // Blank space the width of the check icon keeps the text of incomplete
                        // rows aligned with completed ones.
                        Spacer(
                            Modifier.size(Icons.Filled.CheckCircle.defaultWidth)
                        )
                    }
                }
            )
        }
    }
}
