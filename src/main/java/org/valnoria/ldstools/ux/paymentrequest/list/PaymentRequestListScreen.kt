package org.valnoria.ldstools.ux.paymentrequest.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.ext.checkForEmptyState
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

object PaymentRequestListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: PaymentRequestsListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)

        // The handle belongs to this list's own back stack entry, so another screen can set
        // "SUBMITTED" on it before popping back here.
        val savedStateHandle = remember(navController, PaymentRequestsListRoute.routeDefinition) {
            navController.getBackStackEntry(PaymentRequestsListRoute.routeDefinition).savedStateHandle
        }
        // Starts as false when the key was never set, so nothing is reported on a normal first
        // visit.
        val state by savedStateHandle.getStateFlow("SUBMITTED", false).collectAsStateWithLifecycle()
        if (state) {
            viewModel.requestSubmitted()
            // Resetting the flag right away keeps a recomposition or later return from reporting
            // the same submission twice.
            savedStateHandle["SUBMITTED"] = false
        }

        PaymentRequestList(
            uiState = viewModel.uiState,
            unitUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateBack = { navController.popBackStack() },
        )
    }

}

@Composable
internal fun PaymentRequestList(
    uiState: PaymentRequestListUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    onNavUp: () -> Unit,
) {
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    val snackBarMessage by uiState.snackBarFlow.collectAsStateWithLifecycle()
    // Keyed on the message, so the effect restarts when the message changes; showing the same
    // message again needs the flow to be reset first.
    LaunchedEffect(snackBarMessage) {
        snackBarMessage?.let {
            snackBarHostState.showSnackbar(context.getString(it))
            // Runs only after showSnackbar returns, so the message is cleared once the snackbar
            // has been dismissed and the same message can be posted again.
            uiState.snackBarFlow.reset(it)
        }
    }

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            ToolsAppBar(
                topTitle = stringResource(R.string.payment_requests),
                navigationIcon = { paymentRequestNavigationIcon(onNavUp = onNavUp) },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        },
        floatingActionButton = {
            FloatingActionButton(onClick = uiState.onFabClick) {
                Icon(
                    imageVector = Icons.Outlined.Add,
                    contentDescription = stringResource(R.string.create_payment_request),
                )
            }
        },
    ) { padding ->
        RequestList(
            uiState = uiState,
            unitSelectionUiState = unitSelectionUiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(padding),
        )

        // Composed after the list in the scaffold content so the sheet draws over it.
        UnitSelectionBottomSheet(
            uiState = unitSelectionUiState,
            modifier = Modifier.sizeWidthForLarge(),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RequestList(uiState: PaymentRequestListUiState, unitSelectionUiState: UnitSelectionUiState, modifier: Modifier = Modifier) {
    val chipState by unitSelectionUiState.chipStateFlow.collectAsStateWithLifecycle()
    val lazyPagingItems = uiState.paymentRequestsListFlow.collectAsLazyPagingItems()

    // Hides the empty state once any item beyond the first is present, so a list holding a single
    // leading row, such as a header, can still show it.
    val showEmpty = lazyPagingItems.loadState.checkForEmptyState() && lazyPagingItems.itemCount <= 1

    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = uiState.onRefresh)

    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The unit selection row is added only when chip state is present, so it stays off the
            // list until the chips are known.
            chipState?.also { chips ->
                item(key = "UnitSelection") {
                    UnitSelectionItem(chipState = chips)
                }
            }

            // peek() reads items without triggering page loads while building the list
            for (i in 0 until lazyPagingItems.itemCount) {
                // Each branch reads its item again by index inside its own item block, so the page
                // load is triggered only when that row is actually composed.
                when (val uiModel = lazyPagingItems.peek(i)) {
                    is PaymentRequestsListViewModel.UiModel.Header -> item(key = uiModel.textId, contentType = "Header") {
                        HeaderItem(lazyPagingItems, i)
                    }

                    // A fixed key is used, so the list must hold at most one no-network header;
                    // LazyColumn rejects duplicate keys.
                    PaymentRequestsListViewModel.UiModel.NoNetworkHeader -> item(key = "NetworkHeader", contentType = "ListItem") {
                        NetworkHeaderItem(lazyPagingItems, i)
                    }

                    is PaymentRequestsListViewModel.UiModel.Summary -> item(key = uiModel.id, contentType = "Summary") {
                        SummaryItem(lazyPagingItems, i, uiState)
                    }

                    // Slots not yet loaded get no key, since no stable id exists until the item
                    // arrives.
                    null -> item {
                        NullItem(lazyPagingItems, i)
                    }
                }
            }

            // Placed after the paged rows so the empty message sits below any header that is
            // already shown.
            if (showEmpty) {
                item(key = "Empty") {
                    EmptyState()
                }
            }
        }

        // Drawn after the list inside the Box so the indicator stays on top of the items.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentRequestSummary(summary: PaymentRequestsListViewModel.UiModel.Summary, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ElevatedCard(onClick = onClick, modifier = modifier) {
        ListItem(
            headlineContent = {
                SummaryHeadline(summary)
            },
            supportingContent = {
                SummarySupporting(summary)
            },
            leadingContent = {
                SummaryLeading(summary)
            },
            trailingContent = if (summary.workerId != null) {
                {
                    SummaryTrailing()
                }
            } else {
                null
            },
        )
    }
}
