/*
 * Renders the report review as a pager of section pages, either alone in a Scaffold with a top
 * bar, bottom bar and snackbars, or beside the section list in two panes. State arrives as
 * StateFlows on the UI state objects and is collected with lifecycle awareness, while every tap,
 * toggle and refresh goes back through their callbacks. One PagerState is shared by the pager, by
 * the bottom bar (which animates it after notifying the state) and by QuarterlyReportPagerSync.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntry

/**
 * Single-pane review of the sections: one page per section in a pager, with back/next/done in the
 * bottom bar. System back goes to onBackClick, the same as the up icon.
 */
@Composable
internal fun QuarterlyReportReviewDetailScreen(
    unitNameFlow: StateFlow<String?>,
    uiState: QuarterlyReportReviewDetailUiState,
    isTwoPane: Boolean,
    onBackClick: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each change of value
    // recomposes the parts that read it.
    val unitName by unitNameFlow.collectAsStateWithLifecycle()
    val pages by uiState.pagesFlow.collectAsStateWithLifecycle()
    val bottomBar by uiState.bottomBarFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    val isSubmitted by uiState.isSubmitted.collectAsStateWithLifecycle()
    // The count lambda reads pages, so the pager follows the list as it changes; an empty list
    // gives a pager with no pages.
    val pagerState = rememberPagerState { pages.size }
    val coroutineScope = rememberCoroutineScope()

    // While this is composed, its callback takes precedence over back callbacks registered
    // earlier, so the screen is left only if onBackClick navigates.
    BackHandler(onBack = onBackClick)

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarValue = uiState.snackbarFlow.collectAsStateWithLifecycle().value
    // Keyed on the string resource id. A new id cancels the snackbar in progress and shows the new
    // text; showSnackbar suspends until that snackbar is dismissed or times out, and only then
    // does onSnackbarDismissed report the id. A cancelled showing never reports, and the same id
    // arriving again before it is cleared does not restart the effect.
    LaunchedEffect(snackbarValue) {
        val value = snackbarValue ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(context.getString(value), duration = SnackbarDuration.Short)
        uiState.onSnackbarDismissed(value)
    }

    QuarterlyReportPagerSync(pagerState, uiState)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { QuarterlyReportReviewTopBar(unitName, onBackClick) },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Copied to a local because a delegated property cannot be smart-cast after the
                // null check.
                val backButton = bottomBar.backButton
                if (backButton != null) {
                    // The state is told first, then the pager animates one page back, clamped at 0
                    // so a press on page 0 never asks for page -1.
                    TextButton(onClick = {
                        bottomBar.onBackClicked()
                        coroutineScope.launch { pagerState.animateScrollToPage((pagerState.currentPage - 1).coerceAtLeast(0)) }
                    }) { Text(stringResource(backButton.textId)) }
                } else {
                    // The 1dp spacer fills the left slot so that, when there is no back button,
                    // SpaceBetween keeps the other items where they would otherwise be.
                    Spacer(Modifier.size(1.dp))
                }
                // The section's verified box, as the two-pane bar has it, while the report is not submitted.
                val page = pages.getOrNull(pagerState.currentPage)
                // No checkbox is shown while currentPage has no matching page, for example while
                // the list is still empty.
                if (page != null && !isSubmitted) {
                    // The whole row toggles through QuarterlyReportPageVerifiedClick, built from
                    // uiState and page. The checkbox has a null onCheckedChange, so it only
                    // mirrors page.verified and each tap is handled once.
                    Row(Modifier.toggleable(value = page.verified, onValueChange = QuarterlyReportPageVerifiedClick(uiState, page)), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.verified_the_section))
                        Checkbox(checked = page.verified, onCheckedChange = null)
                    }
                }
                // The label and the action both follow bottomBar.nextButton. DONE goes to
                // onDoneClicked and leaves the pager where it is; any other value notifies the
                // state first and then animates forward, for example from page 1 to page 2.
                TextButton(onClick = {
                    when (bottomBar.nextButton) {
                        DetailBottomBarButton.DONE -> bottomBar.onDoneClicked()
                        else -> {
                            bottomBar.onNextClicked()
                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        }
                    }
                }) { Text(stringResource(bottomBar.nextButton.textId)) }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        PullToRefreshBox(isRefreshing = refreshing, onRefresh = uiState.onRefresh, modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Page headers show only in two-pane mode. A downward pull at the top of a page calls
            // onRefresh, and the refreshing value drives the indicator.
            QuarterlyReportReviewPager(
                pagerState = pagerState,
                pages = pages,
                uiState = uiState,
                showHeader = !isTwoPane,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Two-pane body: the section list on the left, the pager of section pages on the right. The list
 * highlights the section of the page being shown.
 */
@Composable
internal fun QuarterlyReportReviewContent(
    listUiState: QuarterlyReportReviewListUiState,
    page: QuarterlyReportSectionReviewPage?,
    detailUiState: QuarterlyReportReviewDetailUiState,
    pagerState: PagerState,
    pages: List<QuarterlyReportSectionReviewPage>,
) {
    // Any sections state other than Data gives null, so no row is highlighted.
    val sections = (listUiState.sectionsFlow.collectAsStateWithLifecycle().value as? QuarterlyReportReviewSectionsState.Data)?.data
    // The list row is matched on reportId and sectionId together, and its adapterId becomes the
    // highlight key. No current page, or no matching row, gives null.
    val selectedSectionId = page?.let { current ->
        sections?.firstOrNull { it.reportId == current.reportId && it.sectionId == current.sectionId }?.adapterId
    }
    // Both panes take weight 1f, so they split the width evenly; pages in this pane always show
    // their section header.
    Row(modifier = Modifier.fillMaxSize()) {
        QuarterlyReportReviewList(
            uiState = listUiState,
            modifier = Modifier.weight(1f).fillMaxHeight(),
            selectedSectionId = selectedSectionId,
        )
        VerticalDivider()
        QuarterlyReportReviewPager(
            pagerState = pagerState,
            pages = pages,
            uiState = detailUiState,
            showHeader = true,
            modifier = Modifier.weight(1f).fillMaxHeight(),
        )
    }
}

@Composable
internal fun QuarterlyReportReviewPager(
    pagerState: PagerState,
    pages: List<QuarterlyReportSectionReviewPage>,
    uiState: QuarterlyReportReviewDetailUiState,
    showHeader: Boolean,
    modifier: Modifier = Modifier,
) {
    // Pages are looked up by index separately from the pager's own count, so an index with no page
    // renders blank instead of failing.
    HorizontalPager(state = pagerState, modifier = modifier) { index ->
        pages.getOrNull(index)?.let { page ->
            QuarterlyReportSectionPage(page = page, uiState = uiState, showHeader = showHeader)
        }
    }
}

/**
 * One section: an optional name header, its converts with their two answers, then its entries.
 */
@Composable
private fun QuarterlyReportSectionPage(
    page: QuarterlyReportSectionReviewPage,
    uiState: QuarterlyReportReviewDetailUiState,
    showHeader: Boolean,
) {
    val converts by page.convertsFlow.collectAsStateWithLifecycle()
    val entries by page.entriesFlow.collectAsStateWithLifecycle()

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (showHeader) {
            // Keys must be unique across the whole column, so HEADER and the adapterIds of
            // converts and entries must never repeat one another; a duplicate key throws.
            item(key = "HEADER", contentType = "HEADER") {
                Text(
                    text = page.sectionName,
                    style = AppTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
        items(items = converts, key = { it.adapterId }, contentType = { "CONVERT" }) { convert ->
            QuarterlyReportReviewConvert(convert = convert, uiState = uiState)
        }
        items(items = entries, key = { it.adapterId }, contentType = { "ENTRY" }) { entry ->
            QuarterlyReportEntry(
                percent = entry.percent,
                actual = entry.actual,
                potential = entry.potential,
                description = entry.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { uiState.onEntryClick(entry) },
            )
        }
    }
}

/**
 * Draws one convert group: a person row that opens the individual (a null householdUuid is sent as
 * an empty string), the answer rows, and then a closing divider.
 */
@Composable
private fun QuarterlyReportReviewConvert(
    convert: QuarterlyReportConvertUiModel,
    uiState: QuarterlyReportReviewDetailUiState,
) {
    // A null priesthood() leaves out the supporting slot, so the row stays on one line.
    ListItem(
        headlineContent = { Text(convert.name) },
        supportingContent = convert.priesthood()?.let { priesthood -> { Text(priesthood) } },
        leadingContent = { PersonPhoto(convert.photoRef, null, Modifier.size(40.dp)) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { uiState.onIndividualClicked(convert.householdUuid.orEmpty(), convert.unitNumber, convert.uuid) },
    )
    // Only true checks the box: a null attendedSacrament or hasCalling shows unchecked, just as
    // false does.
    QuarterlyReportConvertAnswer(
        label = stringResource(R.string.qr_attended_sacrament_meeting),
        checked = convert.attendedSacrament == true,
        enabled = convert.enabled,
        onCheckedChange = { uiState.onSacramentButtonClick(it, convert) },
    )
    if (convert.showHasCalling) {
        QuarterlyReportConvertAnswer(
            label = stringResource(R.string.qr_has_calling),
            checked = convert.hasCalling == true,
            enabled = convert.enabled,
            onCheckedChange = { uiState.onCallingButtonClick(it, convert) },
        )
    }
    HorizontalDivider()
}

/**
 * Puts a label and a checkbox in one toggleable row. With enabled false the row ignores taps and
 * the box is drawn disabled; otherwise the new value goes straight to onCheckedChange.
 */
@Composable
private fun QuarterlyReportConvertAnswer(
    label: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}
