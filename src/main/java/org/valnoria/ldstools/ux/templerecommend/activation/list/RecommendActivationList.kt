/*
 * Shows temple recommends split by activation status, with an app bar, a search field, a tab row
 * and a horizontal pager that has one page per RecommendActivationStatus entry. The tab row and
 * the pager share one pager state, so tapping a tab animates the pager and swiping moves the
 * selected tab. Each page passes its own list and refreshing flows to Activations, which collects
 * them with lifecycle awareness and draws ActivationEntry rows inside pull-to-refresh. A row click
 * first hides the issue-new-recommend details, then reports a SelectedRecommend built from that
 * row to uiState.onClick.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.templerecommend.activation.ActivateEntryUiModel
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendSelection
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendActivationListUiState.RecommendActivationListUiState

/**
 * Draws one recommend row: the name as headline, supporting text and a 40dp photo, with a
 * surfaceVariant background when selected and surface otherwise; a click hands the whole entry
 * back.
 */
@Composable
fun ActivationEntry(
    entry: ActivateEntryUiModel,
    selected: Boolean,
    modifier: Modifier,
    onClick: (ActivateEntryUiModel) -> Unit,
) {
    // Read once here because both the supporting text and the photo request need a Context to be
    // built.
    val context = LocalContext.current
    val containerColor =
        if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface
    // When imageRequestBuilder is null, PersonPhoto receives null instead of a built request.
    ListItem(
        headlineContent = { Text(entry.name) },
        modifier = modifier.clickable { onClick(entry) },
        supportingContent = { Text(entry.supportingText(context)) },
        leadingContent = { PersonPhoto(entry.imageRequestBuilder?.build(context, false), Modifier.size(40.dp)) },
        colors = ListItemDefaults.colors(containerColor = containerColor)
    )
}

/**
 * Lists entries from one flow inside a pull-to-refresh box whose spinner follows refreshingFlow,
 * and marks the row that matches the current selection.
 */
@Composable
fun Activations(
    awaitingFlow: StateFlow<List<ActivateEntryUiModel>?>,
    selectedFlow: StateFlow<RecommendSelection?>,
    refreshingFlow: StateFlow<Boolean>,
    onClick: (ActivateEntryUiModel) -> Unit,
    onRefresh: () -> Unit,
    highlightSelected: Boolean,
    modifier: Modifier,
) {
    val awaitingActivation = awaitingFlow.collectAsStateWithLifecycle().value
    // A row counts as selected only when highlightSelected is true and this value is a
    // SelectedRecommend whose individualUuid and recommendNumber both equal the row's; the unit
    // number is not compared, so an entry with the same uuid but another recommend number stays
    // unhighlighted.
    val selectedRecommend = selectedFlow.collectAsStateWithLifecycle().value

    PullToRefreshBox(
        isRefreshing = refreshingFlow.collectAsStateWithLifecycle().value,
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        // While the list flow holds null, nothing is drawn under the refresh indicator; an empty
        // list gives an empty LazyColumn.
        awaitingActivation?.let { awaiting ->
            LazyColumn(Modifier.fillMaxSize()) {
                // Keys combine the entry's uuid and recommend number with its position, so equal
                // entries still get distinct keys and an entry whose other fields change keeps its
                // item state.
                itemsIndexed(awaiting, key = { index, item -> "${item.uuid}:${item.recommendNumber}:$index" }) { _, model ->
                    ActivationEntry(
                        entry = model,
                        selected = if (!highlightSelected || selectedRecommend !is RecommendSelection.SelectedRecommend) false
                        else model.uuid == selectedRecommend.individualUuid && model.recommendNumber == selectedRecommend.recommendNumber,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onClick
                    )
                }
            }
        }
    }
}

/**
 * Screen for one list pane; detailVisible decides whether the selected row is highlighted, and
 * hideIssueNewRecommendDetails runs before every selection.
 */
@Composable
fun RecommendActivationList(
    uiState: RecommendActivationListUiState,
    detailVisible: Boolean,
    modifier: Modifier = Modifier,
    hideIssueNewRecommendDetails: () -> Unit,
    navigateUp: () -> Unit,
) {
    // Scope tied to this composition, used to run the suspending page animation from tab clicks.
    val coroutineScope = rememberCoroutineScope()
    // The page count equals the number of status entries, so a page index can index
    // RecommendActivationStatus.entries directly.
    val pagerState = rememberPagerState { RecommendActivationStatus.entries.size }

    Column(modifier) {
        ToolsAppBar(
            title = stringResource(R.string.menu_temple_recommend_activation),
            navigationIcon = { NavUpIcon(onClick = navigateUp) }
        )

        ToolsSearchBar(uiState.searchTextFlow, uiState.onSearchTextChanged, Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp))

        // zIndex(1f) draws the tab row above the pager's content.
        PrimaryTabRow(pagerState.currentPage, Modifier.zIndex(1f)) {
            // Tabs are built in entries order, so tab index and page index always refer to the
            // same status.
            RecommendActivationStatus.entries.forEachIndexed { index, status ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                ) {
                    Text(
                        text = when (status) {
                            RecommendActivationStatus.AWAITING_ACTIVATION -> stringResource(R.string.awaiting_activation)
                            RecommendActivationStatus.ACTIVATED -> stringResource(R.string.activated)
                        }, modifier = Modifier.padding(vertical = 8.dp)
                    )
                }
            }
        }
        // Each page picks its status by index; the when has a branch for each status, so adding a
        // status means adding a branch here and a tab label above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
        ) { page ->
            when (RecommendActivationStatus.entries[page]) {
                // Both pages share the selection flow, the onRefresh callback and the same click
                // handling; only the list flow and the refreshing flow differ per page.
                RecommendActivationStatus.AWAITING_ACTIVATION -> Activations(
                    awaitingFlow = uiState.awaitingActivationFlow,
                    selectedFlow = uiState.selectedIndividualUuidFlow,
                    refreshingFlow = uiState.awaitingRefreshingFlow,
                    onClick = {
                        hideIssueNewRecommendDetails()
                        uiState.onClick(RecommendSelection.SelectedRecommend(it.uuid, it.unitNumber, it.recommendNumber))
                    },
                    onRefresh = uiState.onRefresh,
                    highlightSelected = detailVisible,
                    modifier = Modifier.fillMaxSize()
                )

                // Reuses Activations for activated recommends by passing activatedFlow as its list
                // flow.
                RecommendActivationStatus.ACTIVATED -> Activations(
                    awaitingFlow = uiState.activatedFlow,
                    selectedFlow = uiState.selectedIndividualUuidFlow,
                    refreshingFlow = uiState.activatedRefreshingFlow,
                    onClick = {
                        hideIssueNewRecommendDetails()
                        uiState.onClick(RecommendSelection.SelectedRecommend(it.uuid, it.unitNumber, it.recommendNumber))
                    },
                    onRefresh = uiState.onRefresh,
                    highlightSelected = detailVisible,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Wraps the list in a Material theme and surface with the detail hidden and no-op callbacks, so
 * only uiState drives what is shown.
 */
@Composable
private fun PreviewRecommendActivationList(
    activationListUiState: RecommendActivationListUiState,
) {
    MaterialTheme {
        Surface {
            RecommendActivationList(
                uiState = activationListUiState,
                detailVisible = false,
                hideIssueNewRecommendDetails = { },
                navigateUp = { },
            )
        }
    }
}
