/*
 * Shows the paged list of payment requests inside the drawer scaffold, with pull-to-refresh, a
 * snackbar, an add button, and a unit-selection chip row and bottom sheet. Content gets the view
 * models, watches a one-shot "SUBMITTED" flag on this route's back-stack entry, and passes plain
 * state and lambdas down to PaymentRequestList. RequestList builds one lazy row per paging slot by
 * peeking at it, then each row composable indexes the same slot itself so paging can load further
 * pages. Summary rows are split into headline, supporting, leading and trailing parts of a card's
 * ListItem.
 */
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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.ext.checkForEmptyState
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.navigation.getBackStackEntry

/**
 * Entry point used by the fragment; it is the only part that touches view models and the
 * NavController.
 */
object PaymentRequestListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: PaymentRequestsListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)

        // Keyed on the controller and route, so the back-stack lookup runs once rather than on
        // every recomposition.
        val savedStateHandle = remember(navController, PaymentRequestsListRoute.routeDefinition) {
            navController.getBackStackEntry(PaymentRequestsListRoute.routeDefinition).savedStateHandle
        }
        // The flag defaults to false until something stores true under "SUBMITTED" in this entry's
        // saved state.
        val state by savedStateHandle.getStateFlow("SUBMITTED", false).collectAsStateWithLifecycle()
        // Runs during composition: writing false right after requestSubmitted makes the flow emit
        // false, so the next recomposition does not call requestSubmitted a second time.
        if (state) {
            viewModel.requestSubmitted()
            savedStateHandle["SUBMITTED"] = false
        }

        // Only state holders and lambdas go down, so the rest of the screen never sees the view
        // models or the NavController.
        PaymentRequestList(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            onNavUp = { navController.popBackStack() },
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
    // Remembered so the snackbar queue survives recomposition.
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    val snackBarMessage by uiState.snackBarFlow.collectAsStateWithLifecycle()
    // Keyed on the message id. showSnackbar suspends until the snackbar is dismissed or times out,
    // and only then is reset given that id. A new id restarts the effect, which cancels the
    // snackbar that is showing.
    LaunchedEffect(snackBarMessage) {
        snackBarMessage?.let {
            snackBarHostState.showSnackbar(context.getString(it))
            uiState.snackBarFlow.reset(it)
        }
    }

    // The content lambda gets the scaffold's padding, which RequestList applies so rows are not
    // hidden under the app bar.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.payment_requests),
                navigationIcon = { NavUpIcon(onClick = onNavUp) },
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

        // Drawn after the list in the same content, so it sits above it; what it shows comes from
        // unitSelectionUiState.
        UnitSelectionBottomSheet(
            uiState = unitSelectionUiState,
            modifier = Modifier.sizeWidthForLarge(),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RequestList(uiState: PaymentRequestListUiState, unitSelectionUiState: UnitSelectionUiState, modifier: Modifier = Modifier) {
    // Null means no unit chips, and then no chip row is added.
    val chipState by unitSelectionUiState.chipStateFlow.collectAsStateWithLifecycle()
    val lazyPagingItems = uiState.paymentRequestsListFlow.collectAsLazyPagingItems()

    // Empty also covers a list with one row. Example: the load state counts as empty and itemCount
    // is 1 because only the no-network header is present, so that header shows and the empty text
    // appears under it.
    val showEmpty = lazyPagingItems.loadState.checkForEmptyState() && lazyPagingItems.itemCount <= 1

    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The indicator follows refreshingFlow rather than the gesture, so it stays visible until the
    // flow turns false.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = uiState.onRefresh)

    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            chipState?.also { chips ->
                item(key = "UnitSelection") {
                    UnitSelectionItem(chipState = chips)
                }
            }

            // peek() reads items without triggering page loads while building the list
            for (i in 0 until lazyPagingItems.itemCount) {
                // A null here is a slot whose page has not loaded yet.
                when (val uiModel = lazyPagingItems.peek(i)) {
                    is PaymentRequestsListViewModel.UiModel.Header -> item(key = uiModel.textId, contentType = "Header") {
                        HeaderItem(lazyPagingItems, i)
                    }

                    // The fixed key allows at most one such row.
                    PaymentRequestsListViewModel.UiModel.NoNetworkHeader -> item(key = "NetworkHeader", contentType = "ListItem") {
                        NetworkHeaderItem(lazyPagingItems, i)
                    }

                    is PaymentRequestsListViewModel.UiModel.Summary -> item(key = uiModel.id, contentType = "Summary") {
                        SummaryItem(lazyPagingItems, i, uiState)
                    }

                    // With no key, the placeholder is identified by its position.
                    null -> item {
                        NullItem(lazyPagingItems, i)
                    }
                }
            }

            // Added after the paged rows, so the message appears below any header that is shown.
            if (showEmpty) {
                item(key = "Empty") {
                    EmptyState()
                }
            }
        }

        // Placed after the column so it draws on top, centred at the top of the Box.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentRequestSummary(summary: PaymentRequestsListViewModel.UiModel.Summary, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole card is the click target; onClick is supplied by the caller.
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
                    // The upload icon appears only when workerId is non-null; null leaves
                    // ListItem's trailing slot empty.
                    SummaryTrailing()
                }
            } else {
                null
            },
        )
    }
}

@Composable
private fun UnitSelectionItem(chipState: FilterChipState) {
    // Scrolls sideways so chips wider than the screen stay reachable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
    ) {
        ToolsFilterChip(chipState)
    }
}

// Each item reads its row by index, which is what lets paging load the neighbouring pages.
@Composable
private fun HeaderItem(items: LazyPagingItems<PaymentRequestsListViewModel.UiModel>, index: Int) {
    // If the slot is no longer a Header when the row composes, the row draws nothing instead of
    // failing.
    val header = items[index] as? PaymentRequestsListViewModel.UiModel.Header ?: return
    TextHeader(text = stringResource(header.textId), modifier = Modifier.fillMaxWidth())
}

@Composable
private fun NetworkHeaderItem(items: LazyPagingItems<PaymentRequestsListViewModel.UiModel>, index: Int) {
    // The value is thrown away; the indexed read is what counts as access for paging.
    items[index]
    Text(
        text = stringResource(R.string.payment_request_no_network_service),
        color = MaterialTheme.colorScheme.error,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}

@Composable
private fun SummaryItem(
    items: LazyPagingItems<PaymentRequestsListViewModel.UiModel>,
    index: Int,
    uiState: PaymentRequestListUiState,
) {
    // Returns without drawing if the slot has changed to another kind since it was peeked.
    val summary = items[index] as? PaymentRequestsListViewModel.UiModel.Summary ?: return
    PaymentRequestSummary(
        summary = summary,
        onClick = { uiState.onPaymentRequestClick(summary) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

// Placeholder row while the page holding this index is not loaded yet.
@Composable
private fun NullItem(items: LazyPagingItems<PaymentRequestsListViewModel.UiModel>, index: Int) {
    // Read only for the paging access; the fixed 72dp height reserves space while the page loads.
    items[index]
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp),
    )
}

@Composable
private fun EmptyState() {
    // Centred text with extra vertical padding, shown only when RequestList sets showEmpty.
    Text(
        text = stringResource(R.string.list_is_empty),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
    )
}

@Composable
private fun SummaryHeadline(summary: PaymentRequestsListViewModel.UiModel.Summary) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The name takes the remaining width, so the total stays at the right edge.
        Text(text = summary.name, modifier = Modifier.weight(1f))
        // A missing currency code falls back to "USD" before the total is formatted.
        Text(text = CurrencyCompat(summary.currencyIso ?: "USD").format(summary.total))
    }
}

// Purpose and date, then the error of a sent request or what a draft still misses, in the error
// color.
@Composable
private fun SummarySupporting(summary: PaymentRequestsListViewModel.UiModel.Summary) {
    Column {
        // A null or blank purpose adds no line.
        summary.purpose?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
        Text(text = summary.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
        (summary.errorResId ?: summary.missingResId)?.let {
            // When both ids are set, only errorResId is shown.
            Text(text = stringResource(it), color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
private fun SummaryLeading(summary: PaymentRequestsListViewModel.UiModel.Summary) {
    // Filled when photoEnabled is true, outlined otherwise; decorative, so it has no content
    // description.
    Icon(
        imageVector = if (summary.photoEnabled) Icons.Filled.Person else Icons.Outlined.Person,
        contentDescription = null,
    )
}

// Shown while a worker is still sending the request.
@Composable
private fun SummaryTrailing() {
    Icon(imageVector = Icons.Outlined.CloudUpload, contentDescription = null)
}
