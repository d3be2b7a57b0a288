/*
 * Draws the move-out household picker. Content gets the view models, connects navigation, and
 * passes the state holders into MoveOutFormHouseholds. MoveOutFormHouseholds wraps
 * HouseholdSelectionForm in a drawer scaffold with an app bar and adds the unit-selection bottom
 * sheet. The form collects the list flow and shows a search bar, a unit filter chip and a lazy
 * list. In that list, headers become sticky headers and individuals become clickable photo rows. A
 * tap on a row is sent back through onHouseholdSelected.
 */
package org.valnoria.ldstools.ux.members.move.moveout.household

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
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.scroll.VerticalScrollbar
import org.valnoria.ldstools.ui.compose3.scroll.materialScrollbarStyle
import org.valnoria.ldstools.ui.compose3.scroll.rememberScrollbarAdapter2
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.members.move.moveout.household.MoveOutFormHouseholdsViewModel.UiModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.util.ext.toFileUri

object MoveOutFormHouseholdsScreen {
    /**
     * Both view models default to Hilt lookups, so callers normally pass only navController, while
     * tests or previews can supply their own instances.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormHouseholdsViewModel = hiltViewModel(),
        // The drawer view model is shared with the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Links the view model to navController so that navigation the view model requests is
        // carried out here; apart from that, the screen itself only navigates up from the app bar.
        HandleNavigation(viewModel, navController)

        // Flows are passed rather than collected values, so this composable does not recompose on
        // search or list changes. Collection happens inside HouseholdSelectionForm. The drawer
        // navigation is wrapped in a composable lambda so that the scaffold decides where it runs.
        MoveOutFormHouseholds(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(
                    drawerViewModel = drawerViewModel,
                    navController = navController,
                )
            },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }
}

/**
 * Takes every input as a parameter and holds no view model, so it can be rendered with hand-built
 * state.
 */
@Composable
fun MoveOutFormHouseholds(
    uiState: MoveOurFormHouseholdUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    // The padding values from the scaffold are applied to the form so that the list starts below
    // the top bar.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.move_record_out),
                navigationIcon = { NavUpIcon(onClick = navigateUp) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
    ) { paddingValues ->
        HouseholdSelectionForm(
            searchTextFlow = uiState.searchTextFlow,
            onSearchTextChanged = uiState.onSearchTextChanged,
            dataFlow = uiState.dataFlow,
            onHouseholdSelected = uiState.onHouseholdSelected,
            unitFilterChipFlow = unitSelectionUiState.chipStateFlow,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
    }

    // Placed outside the scaffold, so the scaffold's padding does not apply to it;
    // unitSelectionUiState governs the sheet.
    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeBottomSheetForLarge()
    )
}

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HouseholdSelectionForm(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (value: String) -> Unit,
    dataFlow: StateFlow<List<UiModel>>,
    onHouseholdSelected: (UiModel.Individual) -> Unit,
    modifier: Modifier = Modifier,
    unitFilterChipFlow: StateFlow<FilterChipState?>,
) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the current list, and each new emission recomposes the list.
    val data by dataFlow.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // Edits go out through onSearchTextChanged; the rows below change only when dataFlow emits
        // a new list.
        ToolsSearchBar(searchTextFlow, onSearchTextChanged)

        // Horizontal scrolling lets the chip row grow wider than the screen without clipping.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The chip follows unitFilterChipFlow, whose value may be null.
            UnitSelectionChip(unitFilterChipFlow)
        }

        // A Box is used so the scrollbar can overlay the list at its end edge instead of taking
        // space beside it.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
            // The same list state drives both the LazyColumn and the scrollbar adapter, which
            // keeps the thumb in step with scrolling.
            val lazyListState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
            ) {
                // The flat list order sets the layout. For example, [Header A, Individual x,
                // Individual y, Header B, Individual z] pins A while x and y scroll, and then B
                // replaces it.
                data.forEach { uiModel ->
                    when (uiModel) {
                        is UiModel.Header -> {
                            // Headers get no key, so their identity depends on their position in
                            // the list.
                            stickyHeader {
                                TextHeader(text = uiModel.value)
                            }
                        }

                        is UiModel.Individual -> {
                            // Rows are keyed by uuid so that each row keeps its identity when
                            // filtering reorders the list. LazyColumn requires keys to be unique,
                            // so the same uuid appearing twice in one list throws.
                            item(key = uiModel.value.uuid) {
                                // The photo path is worked out for each row from its unit number,
                                // uuid and proxy flag, then turned into a file URI for
                                // PersonPhoto.
                                ListItem(
                                    headlineContent = { Text(uiModel.value.displayName) },
                                    leadingContent = {
                                        PersonPhoto(
                                            photoRef = FileUtil2.getPhotoPath(
                                                context = LocalContext.current,
                                                type = FeatureType.MEMBERS_PHOTOS,
                                                unitNumber = uiModel.value.unitNumber,
                                                uuid = uiModel.value.uuid,
                                                proxy = uiModel.value.proxy,
                                            ).toFileUri(),
                                            null,
                                            modifier = Modifier.size(40.dp)
                                        )
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onHouseholdSelected(uiModel) },
                                )
                            }
                        }
                    }
                }
            }
            // The adapter is remembered against lazyListState, so it reads that list's scroll
            // position.
            val adapter = rememberScrollbarAdapter2(lazyListState)
            // The scrollbar fills the height at the end edge, inset by 4dp, drawn over the rows.
            VerticalScrollbar(
                adapter = adapter,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp),
                style = materialScrollbarStyle()
            )
        }
    }
}
