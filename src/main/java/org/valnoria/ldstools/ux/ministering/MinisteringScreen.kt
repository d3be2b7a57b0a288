/*
 * Builds the ministering screen as a single list, a single detail pane, or list and detail side by
 * side, based on the window size and whether the view model reports an open detail. Content
 * collects the view model's flows for title, subtitle, detail state, snackbar flag and top-bar
 * actions. It derives a ScreenType from them and reports it back to the view model after each
 * composition. The system back press and the up icon follow one rule: in DETAIL they call the view
 * model's detail-back handler, otherwise navigateUp. DetailScreen is the one mapping from
 * DetailState to a pane, and both the two-pane and the detail-only layouts use it.
 */
package org.valnoria.ldstools.ux.ministering

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.coerceAtMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.modifier.notifyInput
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.ministering.assigned.AssignedHouseholdList
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedUiState
import org.valnoria.ldstools.ux.ministering.district.DistrictScreen
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.district.MinisteringDistrictUiState
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationList
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedBottomsSheetUiState
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedUiState
import org.valnoria.ldstools.ux.ministering.unassigned.UnassignedHouseholdList
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Passes any pending action event to the view model with the nav controller, context and a
 * composition-bound scope. The call happens during composition and nothing here clears the event,
 * so it runs again on any recomposition while the flow still holds a non-null event.
 */
@Composable
fun HandleEvents(
    model: MinisteringViewModel,
    controller: NavController,
) {
    // Coroutines the view model launches in this scope are cancelled when HandleEvents leaves
    // composition.
    val scope = rememberCoroutineScope()
    val event = model.actionEventFlow.collectAsStateWithLifecycle().value
    // A null value means no event is pending.
    if (event != null) {
        // Read inside the branch because LocalContext.current is only available during
        // composition.
        val context = LocalContext.current
        model.processActionEvent(controller, event, context, scope)
    }
}

/**
 * Only the unassigned list gets a dismiss callback for its bottom sheet. The assigned and district
 * panes get the selected quarter instead.
 */
@Composable
fun DetailScreen(
    state: DetailState,
    quarter: Quarter,
    assignedUiState: MinisteringAssignedUiState,
    assignedBottomSheetUiState: MinisteringAssignedBottomSheetUiState,
    unassignedUiState: MinisteringUnassignedUiState,
    unassignedBottomSheetUiState: MinisteringUnassignedBottomsSheetUiState,
    districtUiState: MinisteringDistrictUiState,
    districtBottomSheetUiState: MinisteringBottomSheetUiState,
    dismissUnassignedBottomSheet: () -> Unit,
    modifier: Modifier,
) {
    when (state) {
        DetailState.ASSIGNED -> AssignedHouseholdList(
            assignedUiState,
            assignedBottomSheetUiState,
            quarter,
            modifier,
        )

        DetailState.UNASSIGNED -> UnassignedHouseholdList(
            unassignedUiState,
            unassignedBottomSheetUiState,
            dismissUnassignedBottomSheet,
            modifier,
        )

        DetailState.DISTRICT -> DistrictScreen(districtUiState, districtBottomSheetUiState, quarter, modifier)
    }
}

/**
 * Two-pane layout: the organization list at a capped width, a divider, then the detail pane.
 * Touches in each pane are reported separately through onInteractWithList and
 * onInteractWithDetail.
 */
@Composable
fun ListDetailScreen(model: MinisteringViewModel, state: DetailState) {
    // BoxWithConstraints exposes the real available width. For example, at 800dp the list gets
    // 400dp, unless AppTheme.listWidth is smaller, in which case the cap wins.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // List takes half the available width, capped at the theme's list width
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Receives the selected-district and detail-state flows themselves, not their
            // collected values.
            MinisteringOrganizationList(
                model.organizationUiState,
                model.unitSelectionUiState,
                model.selectedDistrictUuidFlow,
                model.detailStateFlow,
                Modifier
                    .width(listWidth)
                    .notifyInput { model.onInteractWithList() },
                true
            )

            VerticalDivider()

            // weight(1f) gives the detail pane all the width left after the fixed-width list and
            // the divider.
            DetailScreen(
                state = state,
                quarter = model.quarter,
                assignedUiState = model.assignedUiState,
                assignedBottomSheetUiState = model.assignedBottomSheetUiState,
                unassignedUiState = model.unassignedUiState,
                unassignedBottomSheetUiState = model.unassignedBottomSheetUiState,
                districtUiState = model.districtUiState,
                districtBottomSheetUiState = model.districtBottomSheetUiState,
                dismissUnassignedBottomSheet = { model.dismissUnassignedBottomSheet() },
                modifier = Modifier
                    .weight(1f)
                    .notifyInput { model.onInteractWithDetail() }
            )
        }
    }
}

/**
 * On compact windows only one pane shows: DETAIL when showDetail is true, LIST otherwise. Any
 * other window size gives LIST_DETAIL and ignores showDetail, so (COMPACT, true) gives DETAIL and
 * a non-compact size with false still gives LIST_DETAIL.
 */
@Composable
fun getScreenType(windowSize: WindowSize, showDetail: Boolean): ScreenType =
    when (windowSize) {
        WindowSize.COMPACT -> if (showDetail) ScreenType.DETAIL else ScreenType.LIST
        else -> ScreenType.LIST_DETAIL
    }

/**
 * Both view models default to Hilt instances, with the drawer one scoped to the hosting activity
 * rather than to this destination.
 */
object MinisteringScreen {
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: MinisteringViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Remembered so the same host survives recomposition; the LaunchedEffect below shows
        // snackbars on it.
        val snackbarHostState = remember { SnackbarHostState() }
        val isDetailsOpen by viewModel.isDetailOpenFlow.collectAsStateWithLifecycle()
        val detailState by viewModel.detailStateFlow.collectAsStateWithLifecycle()
        val title by viewModel.titleFlow.collectAsStateWithLifecycle()
        // Recomputed on every recomposition from the current window size and the open-detail flag.
        val screenType = getScreenType(windowSize, isDetailsOpen)
        // A nullable string resource id, resolved with stringResource in the top bar; null is
        // passed through as a null subtitle.
        val subTitle = viewModel.subTitleFlow.collectAsStateWithLifecycle().value
        val showSnackbar = viewModel.showSnackbarFlow.collectAsStateWithLifecycle().value

        // Navigation requests and action events from the view model are both consumed during
        // composition.
        HandleNavigation(viewModel, navController)

        HandleEvents(viewModel, navController)

        // SideEffect runs only after a composition is committed. The view model therefore learns
        // the screenType that is actually on screen, never one from a discarded composition.
        SideEffect {
            viewModel.updateScreenType(screenType)
        }

        // Intercepts system back using the same rule as the top-bar up icon: onDetailBackClicked
        // in the single-pane DETAIL layout, navigateUp in LIST and LIST_DETAIL.
        BackHandler {
            when (screenType) {
                ScreenType.DETAIL -> viewModel.onDetailBackClicked()
                else -> viewModel.navigateUp()
            }
        }

        // Captured during composition because getString is called inside the LaunchedEffect
        // coroutine.
        val context = LocalContext.current

        // Keyed on showSnackbar, so each change cancels the running effect and starts a new one.
        // showSnackbar suspends until the indefinite snackbar is dismissed, and then
        // dismissSnackbar runs. If the flag turns false first, the effect is cancelled and
        // dismissSnackbar is never reached.
        LaunchedEffect(showSnackbar) {
            if (showSnackbar) {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.no_network_saved_work),
                    withDismissAction = true,
                    duration = SnackbarDuration.Indefinite,
                )
                viewModel.dismissSnackbar()
            }
        }

        // The drawer state and its navigation come from the activity-scoped drawer view model; the
        // top bar and the content both branch on the same screenType.
        NavigationScaffold(
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = title,
                    subtitle = subTitle?.let { stringResource(it) },
                    navigationIcon = {
                        NavUpIcon(onClick = {
                            when (screenType) {
                                ScreenType.DETAIL -> viewModel.onDetailBackClicked()
                                else -> viewModel.navigateUp()
                            }
                        })
                    },
                    actions = {
                        val topBarActions by viewModel.topBarActionsFlow.collectAsStateWithLifecycle()
                        AppBarMenu(topBarActions)
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = {
                when {
                    // ListDetailScreen takes no modifier, so the scaffold's content padding is
                    // applied by wrapping it in a Box.
                    screenType == ScreenType.LIST_DETAIL -> Box(Modifier.padding(it)) {
                        ListDetailScreen(model = viewModel, state = detailState)
                    }

                    // Detail-only layout for compact windows, with the padding passed through the
                    // modifier. The final branch covers LIST and omits the trailing boolean that
                    // the two-pane layout passes to the organization list.
                    screenType == ScreenType.DETAIL -> DetailScreen(
                        state = detailState,
                        quarter = viewModel.quarter,
                        assignedUiState = viewModel.assignedUiState,
                        assignedBottomSheetUiState = viewModel.assignedBottomSheetUiState,
                        unassignedUiState = viewModel.unassignedUiState,
                        unassignedBottomSheetUiState = viewModel.unassignedBottomSheetUiState,
                        districtUiState = viewModel.districtUiState,
                        districtBottomSheetUiState = viewModel.districtBottomSheetUiState,
                        dismissUnassignedBottomSheet = { viewModel.dismissUnassignedBottomSheet() },
                        modifier = Modifier.padding(it),
                    )

                    else -> MinisteringOrganizationList(
                        viewModel.organizationUiState,
                        viewModel.unitSelectionUiState,
                        viewModel.selectedDistrictUuidFlow,
                        viewModel.detailStateFlow,
                        Modifier.padding(it),
                    )
                }
            },
        )
    }
}
