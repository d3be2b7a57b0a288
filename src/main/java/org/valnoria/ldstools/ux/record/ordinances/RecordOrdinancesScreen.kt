/*
 * Renders the record ordinances screen in Compose. Content gets the screen view model and an
 * activity-scoped drawer view model from Hilt, draws the scaffold, and separately composes the
 * filter bottom sheet. Flows on RecordOrdinancesUiState are collected to feed the app bar badge,
 * the Aaronic and Melchizedek pending lists, the offline row, the speed dial and the
 * pull-to-refresh indicator. User actions go back through the callbacks on that same state object.
 * The filter sheet exists only while its state flow holds a non-null value.
 */
package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.widget.RecordOrdinanceSpeedDial
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object RecordOrdinancesScreen {

    /**
     * The drawer view model is requested with the activity as its store owner, so its state
     * outlives this screen and is shared with anything else that scopes it the same way.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: RecordOrdinancesViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(viewModelStoreOwner = LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        RecordOrdinances(
            state = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                // Handle drawer navigation
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier.fillMaxSize(),
            onNavigateUp = { navController.navigateUp() },
        )
        // Composed next to the scaffold rather than inside it. The current value of the flow alone
        // decides whether the sheet appears: null draws nothing.
        RecordOrdinancesFilterBottomSheet(state = viewModel.uiState.filterBottomSheetUiStateFlow.collectAsStateWithLifecycle().value)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RecordOrdinances(
    state: RecordOrdinancesUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
) {
    // One refreshing value drives both the pull-refresh state and the indicator, so the spinner
    // tracks the view model and not only the gesture.
    val refreshing by state.refreshingFlow.collectAsState()
    val pullRefreshState = rememberPullRefreshState(refreshing, state.onRefresh)
    val speedDialItems by state.speedDialItemsFlow.collectAsStateWithLifecycle()

    // The top bar shows the filter icon with a badge whenever filterAppliedFlow is true. Tapping
    // the icon calls onFilterClick, which is expected to make the sheet's state flow non-null.
    NavigationScaffold(drawerUiState, handleDrawerNavigation, modifier, topBar = {
        ToolsAppBar(
            title = stringResource(R.string.record_ordinances),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                NavUpIcon(onNavigateUp)
            },
            actions = {
                FilterMenuIcon(
                    showBadge = state.filterAppliedFlow.collectAsStateWithLifecycle().value,
                    onClick = state.onFilterClick,
                )
            },
        )
    }) { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            // Box children stack in order: list, then speed dial, then indicator on top. Only the
            // list carries the pullRefresh modifier, so a pull over the list triggers onRefresh.
            PendingOrdinancesList(
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            )

            // Filled to the full Box so its scrim can cover the list while the dial is expanded.
            RecordOrdinancesSpeedDial(
                speedDialItems = speedDialItems,
                modifier = Modifier.fillMaxSize(),
                onItemClick = { state.onSpeedDialItemClick(it) },
            )

            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Icon button with a "filters" tooltip. The same string is used as the content description, so
 * screen readers announce it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterMenuIcon(
    showBadge: Boolean,
    onClick: () -> Unit,
) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(stringResource(R.string.filters)) } },
        state = rememberTooltipState(),
    ) {
        IconButton(onClick = onClick) {
            // Badge with no content, shown only when showBadge is true, so the filter state is
            // marked by a bare indicator.
            BadgedBox(badge = { if (showBadge) Badge() }) {
                Icon(
                    imageVector = Icons.Default.FilterList,
                    contentDescription = stringResource(R.string.filters)
                )
            }
        }
    }
}

/**
 * Wraps the pending list and adds a centred hint when both lists are empty. Clicks are routed to
 * state.onOrdinanceClick.
 */
@Composable
private fun PendingOrdinancesList(
    state: RecordOrdinancesUiState,
    modifier: Modifier = Modifier,
) {
    // While either list value is null the function returns before drawing anything, even the empty
    // hint. Nothing appears until both flows hold lists.
    val aaronicOrdinations = state.aaronicOrdinationsFlow.collectAsStateWithLifecycle().value ?: return
    val melchizedekOrdinations = state.melchizedekOrdinationsFlow.collectAsStateWithLifecycle().value ?: return
    val networkConnected by state.networkConnectedFlow.collectAsStateWithLifecycle()

    Box(modifier) {
        // The hint is drawn first, so the LazyColumn sits on top of it. With both lists empty and
        // no network, the hint shows centred and the offline row shows at the top.
        if (aaronicOrdinations.isEmpty() && melchizedekOrdinations.isEmpty()) {
            Text(stringResource(R.string.use_plus_button), modifier = Modifier.align(Alignment.Center))
        }

        PendingOrdinances(
            aaronicOrdinations = aaronicOrdinations,
            melchizedekOrdinations = melchizedekOrdinations,
            networkConnected = networkConnected,
            modifier = Modifier.fillMaxSize(),
            onClick = { state.onOrdinanceClick(it) }
        )
    }

}

/**
 * One LazyColumn holds an optional offline row, then each non-empty section as a sticky header
 * followed by its cards. An empty list omits both its header and its items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PendingOrdinances(
    aaronicOrdinations: List<UiOrdinance>,
    melchizedekOrdinations: List<UiOrdinance>,
    networkConnected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (UiOrdinance) -> Unit,
) {
    LazyColumn(modifier) {
        // The offline row is always the first item and is added only while networkConnected is
        // false.
        if (!networkConnected) {
            item {
                OfflineMessage()
            }
        }
        if (aaronicOrdinations.isNotEmpty()) {
            // Header keys are fixed strings and card keys are adapterId. Both sections share one
            // key space, and LazyColumn throws on a duplicate key, so adapterId values must be
            // unique across both lists and must not equal a header key.
            stickyHeader("aaHeader", contentType = "Header") {
                AaronicHeader()
            }
            // A contentType of "Item" for every card lets the lazy list reuse card compositions
            // across both sections.
            items(aaronicOrdinations, key = { it.adapterId }, contentType = { "Item" }) { ordinance ->
                OrdinanceCard(
                    ordinance = ordinance,
                    modifier = Modifier.fillMaxWidth()
                ) { onClick(ordinance) }
            }
        }
        if (melchizedekOrdinations.isNotEmpty()) {
            stickyHeader("mHeader", contentType = "Header") {
                MelchizedekHeader()
            }
            items(melchizedekOrdinations, key = { it.adapterId }, contentType = { "Item" }) { ordinance ->
                OrdinanceCard(
                    ordinance = ordinance,
                    modifier = Modifier.fillMaxWidth()
                ) { onClick(ordinance) }
            }
        }
    }
}

/**
 * Card with a main row: headline, supporting text, leading and trailing content. The whole card is
 * clickable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdinanceCard(
    ordinance: UiOrdinance,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ElevatedCard(
        modifier = modifier,
        onClick = onClick
    ) {
        ListItem(
            modifier = Modifier.fillMaxWidth(),
            headlineContent = { OrdinanceCardHeadline(ordinance) },
            supportingContent = {
                OrdinanceSupportingText(ordinance)
            },
            leadingContent = { OrdinanceCardLeading(ordinance) },
            trailingContent = { OrdinanceCardTrailing(ordinance) },
        )
        // A second row, in the theme's error colours for text and icon, is added only when the
        // ordinance has a non-null error.
        if (ordinance.error != null) {
            ListItem(
                modifier = Modifier.fillMaxWidth(),
                headlineContent = { OrdinanceCardError(ordinance) },
                leadingContent = { ErrorLeadingIcon() },
                colors = ListItemDefaults.colors(
                    headlineColor = MaterialTheme.colorScheme.error,
                    leadingIconColor = MaterialTheme.colorScheme.error,
                )
            )
        }
    }
}

/**
 * Builds the member photo location for this ordinance's unit and individual and returns it as a
 * file URI. The return type is Any, so callers get the URI without a narrower type.
 */
internal fun UiOrdinance.getPhotoRef(context: Context): Any {
    // Both ids are passed through .value, so the raw unit number and uuid reach FileUtil2.
    val path = FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, unitNumber.value, individualUuid.value, false)
    return path.toFileUri()
}

/**
 * Modal sheet with two toggle rows, proposed and pending, each showing a checkbox for its filter
 * flag. It opens fully expanded because partial expansion is skipped.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
internal fun RecordOrdinancesFilterBottomSheet(
    state: FilterBottomSheetUiState?,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // A null state means no sheet. Dismissing only calls onDismiss, and the sheet stays composed
    // until the flow collected in Content emits null.
    state ?: return

    // Collected here so the checkboxes update as soon as the view model changes the filter.
    val filter by state.filterFlow.collectAsStateWithLifecycle()

    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        onDismissRequest = state.onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
        ) {

            // The whole row is the toggle target. The new boolean from toggleable is ignored: the
            // row only calls onShowProposedClick, and the checkbox changes once filterFlow emits
            // the updated filter.
            ListItem(
                modifier = Modifier.toggleable(
                    value = filter.proposedOrdinations,
                    onValueChange = { state.onShowProposedClick() }
                ),
                headlineContent = { FilterProposedLabel() },
                trailingContent = { TrailingCheckbox(filter.proposedOrdinations) },
            )
            // Same pattern as the proposed row: the click goes to onShowPendingClick, and the
            // checkbox follows filter.pendingOrdinations.
            ListItem(
                modifier = Modifier.toggleable(
                    value = filter.pendingOrdinations,
                    onValueChange = { state.onShowPendingClick() }
                ),
                headlineContent = { FilterPendingLabel() },
                trailingContent = { TrailingCheckbox(filter.pendingOrdinations) },
            )
        }
    }
}

/**
 * Light-theme preview built from one PendingOrdinance dated today.
 */
@Preview
@Composable
fun PreviewOrdinanceCard() {
    val today = LocalDate.now()
    val baseOrdinance = PendingOrdinance(
        123456L,
        "A",
        0L,
        "",
        "",
        OrdinanceType.ORDAIN_ELDER,
        false,
        today,
        null,
        null
    )

    AppTheme {
        Surface {
            PreviewOrdinanceCardContent(baseOrdinance, today)
        }
    }
}

/**
 * Dark-theme preview built from the same ordinance values as the light one.
 */
@Preview
@Composable
fun PreviewOrdinanceCardDark() {
    val today = LocalDate.now()
    val baseOrdinance = PendingOrdinance(
        123456L,
        "A",
        0L,
        "",
        "",
        OrdinanceType.ORDAIN_ELDER,
        false,
        today,
        null,
        null
    )

    AppTheme(darkTheme = true) {
        Surface {
            PreviewOrdinanceCardDarkContent(baseOrdinance, today)
        }
    }
}

/**
 * Floating speed dial in the bottom-end corner, with a scrim behind it while expanded. Choosing an
 * item reports it and collapses the dial.
 */
@Composable
fun RecordOrdinancesSpeedDial(
    speedDialItems: List<RecordOrdinanceType>,
    modifier: Modifier = Modifier,
    onItemClick: (RecordOrdinanceType) -> Unit,
) {
    // With no items the dial is not drawn at all.
    if (speedDialItems.isEmpty()) return

    // Held locally, not in the view model. If the item list becomes empty, the early return drops
    // this state from composition, so the dial comes back collapsed (false) when items return.
    var expanded by remember { mutableStateOf(false) }

    Box(modifier) {
        if (expanded) {
            // Remembered only while expanded, giving the scrim a stable interaction source with no
            // ripple indication.
            val interactionSource = remember { MutableInteractionSource() }
            // The scrim's click handler is empty. Tapping it neither reaches the list nor
            // collapses the dial; only the FAB toggle or an item choice changes expanded.
            Surface(
                // Swallows clicks so they don't reach the content underneath the scrim
                modifier = Modifier.fillMaxSize().clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {},
                color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.25f)
            ) {}
        }

        // Needs no key because it only flips the delegated state, which stays the same object
        // across recompositions.
        val onToggle = remember {{ expanded = !expanded }}
        // Keyed on onItemClick, so a new callback from the caller replaces the remembered lambda
        // instead of calling a stale one.
        val onItemSelected = remember(onItemClick) {{ item: RecordOrdinanceType ->
            onItemClick(item)
            // Collapses after reporting the item, so the scrim disappears once a choice is made.
            expanded = false
        }}

        // Aligned to BottomEnd with 16dp padding inside the full-size Box, so it floats above the
        // list's lower-right corner.
        RecordOrdinanceSpeedDial(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            expanded = expanded,
            menuItems = speedDialItems,
            onFabClick = onToggle,
            onMenuItemClick = onItemSelected,
        )
    }
}
