/*
 * Renders the quarterly report review screen: a top bar with the unit name, a pager of section
 * pages, a snackbar, an optional no-network dialog and a bottom bar with navigation buttons, a
 * "verified" checkbox and a main action button. All data comes from StateFlows on the list and
 * detail UI states, collected with lifecycle awareness, and user actions go back through callbacks
 * on those same states. The pager position is kept in step with the detail state's page index in
 * both directions by QuarterlyReportPagerSync. Bottom bar navigation calls the matching detail
 * callback first and then scrolls the pager.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.dialog.NoDataConnectionDialog
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Screen entry point that joins the list state (snackbar, dialog, submit bar) and the detail state
 * (pages, page index, navigation bar) into one Scaffold.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun QuarterlyReportReviewListDetailScreen(
    listUiState: QuarterlyReportReviewListUiState,
    detailUiState: QuarterlyReportReviewDetailUiState,
    unitNameFlow: StateFlow<String?>,
    onNavUp: () -> Unit,
) {
    // A null unit name is allowed; the top bar then shows a subtitle without the unit.
    val unitName by unitNameFlow.collectAsStateWithLifecycle()
    // Used to launch pager scrolls from click handlers, because animateScrollToPage suspends and
    // cannot run inside an onClick lambda.
    val coroutineScope = rememberCoroutineScope()
    // Pages drive both the pager's page count and the page whose verified checkbox is shown.
    val pages by detailUiState.pagesFlow.collectAsStateWithLifecycle()
    // The page count lambda reads pages, so the count follows the latest list instead of the size
    // at first composition.
    val pagerState = rememberPagerState { pages.size }
    // The pager can point past the end of the list if pages shrinks, since currentPage lags a
    // recomposition behind. An empty list or an index past the end gives a null page so the
    // checkbox and content hide instead of indexing into nothing.
    val page: QuarterlyReportSectionReviewPage? = if (pages.isEmpty()) null else pages.getOrNull(pagerState.currentPage)

    // Alter system back button to always call onNavUp
    BackHandler(onBack = onNavUp)

    // The value is a string resource id, resolved through the Context when the snackbar is shown,
    // or null when nothing should be shown.
    val snackbarValue = listUiState.snackbarFlow.collectAsStateWithLifecycle().value

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the value, so a new id cancels a snackbar still on screen and starts the new one.
    LaunchedEffect(snackbarValue) {
        // Null means no message is pending, so the effect ends without showing anything.
        val value = snackbarValue ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(context.getString(value), duration = SnackbarDuration.Short)
        // Runs only after showSnackbar returns on timeout or dismissal; if the effect is cancelled
        // by a new value first, this callback is skipped for the old id.
        listUiState.onSnackbarDismissed(value)
    }

    // Only NoNetworkDetectedUiState shows anything; null or any other state shows no dialog.
    val dialogUiState = listUiState.dialogFlow.collectAsStateWithLifecycle()
    HandleDialogState(dialogUiState.value)

    // Must stay in composition for as long as the pager exists, or pager and detail state drift
    // apart.
    QuarterlyReportPagerSync(pagerState, detailUiState)

    // The bottom bar is composed only when the list bottom bar state is non-null, so the whole
    // bar, checkbox included, is hidden while that state is null.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { QuarterlyReportReviewTopBar(unitName, onNavUp) },
        bottomBar = {
            val state = detailUiState.bottomBarFlow.collectAsStateWithLifecycle()
            val listBottomBarState = listUiState.bottomBarFlow.collectAsStateWithLifecycle().value
            listBottomBarState?.let {
                // Each click starts its own coroutine, so a fast second tap can begin a new scroll
                // while the first animation is still running.
                ListDetailBottomBar(state.value, it, detailUiState, page) { button ->
                    coroutineScope.launch {
                        // Read once before any callback runs, so the target page is based on where
                        // the pager stood at the moment of the click.
                        val currentPageIndex = pagerState.currentPage
                        when (button) {
                            DetailBottomBarButton.BACK -> {
                                // On the first page BACK neither calls onBackClicked nor scrolls,
                                // so the detail state never sees a move to index -1.
                                if (currentPageIndex == 0) {
                                    return@launch
                                }
                                // The detail state is told before the animation starts. For
                                // example, on page 2 this calls onBackClicked and then animates to
                                // page 1.
                                state.value.onBackClicked()
                                pagerState.animateScrollToPage(currentPageIndex - 1)
                            }

                            DetailBottomBarButton.NEXT -> {
                                // No upper bound check happens here. For example, on page 3 this
                                // calls onNextClicked and then animates to page 4.
                                state.value.onNextClicked()
                                pagerState.animateScrollToPage(currentPageIndex + 1)
                            }

                            DetailBottomBarButton.DONE -> {
                                state.value.onDoneClicked()
                                // Jumps to the last page rather than one step ahead; with 5 pages
                                // the target is index 4.
                                pagerState.animateScrollToPage(pagerState.pageCount - 1)
                            }
                        }
                    }
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) { snackbarData -> Snackbar(snackbarData) } },
    ) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Content gets both the full page list and the resolved current page, so it can lay
            // out the pager and also react to the page that is showing.
            QuarterlyReportReviewContent(listUiState, page, detailUiState, pagerState, pages)
        }
    }
}

/** Keeps the pager and the page index held in the detail state in step, both ways. */
@Composable
internal fun QuarterlyReportPagerSync(pagerState: PagerState, detailUiState: QuarterlyReportReviewDetailUiState) {
    // The index owned by the detail state; changes to it move the pager.
    val pageIndex by detailUiState.pageIndexFlow.collectAsStateWithLifecycle()
    // Listen to the pagerState scroll changes and update the uiState
    LaunchedEffect(pagerState) {
        // snapshotFlow emits each time currentPage changes, whether from a swipe or a programmatic
        // scroll, and every value is reported to the detail state.
        snapshotFlow { pagerState.currentPage }
            .collect { detailUiState.onPageChanged(it) }
    }

    // Scrolls without animation whenever the state's index changes. An index that was just
    // reported from the pager comes back here and asks the pager to scroll to the page it is
    // already on.
    LaunchedEffect(pageIndex) {
        pagerState.scrollToPage(pageIndex)
    }
}

/**
 * Title is fixed; the subtitle uses the unit-specific string only when unitName is non-null.
 */
@Composable
internal fun QuarterlyReportReviewTopBar(unitName: String?, onNavUp: () -> Unit) {
    ToolsAppBar(
        title = stringResource(R.string.report_quarterly_report),
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = { NavUpIcon(onNavUp) },
        subtitle = unitName?.let { stringResource(R.string.review_and_submit_unit, it) }
            ?: stringResource(R.string.review_and_submit),
    )
}

/**
 * Maps the dialog state to a composable; states without a branch produce no UI.
 */
@Composable
fun HandleDialogState(dialogState: QuarterlyReportReviewDialogUiState?) {
    when (dialogState) {
        is QuarterlyReportReviewDialogUiState.NoNetworkDetectedUiState -> {
            NoDataConnectionDialog(dialogState.noShowAgain, dialogState.onDismiss)
        }

        else -> {}
    }
}

/**
 * Bottom bar made of an optional status icon, a top divider and a wrapping row of status text,
 * back button, verified checkbox, next button and the main action button, all aligned to the end.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ListDetailBottomBar(
    state: QuarterlyReportReviewDetailBottomBarUiState,
    listBottomBarUiState: QuarterlyReportReviewListBottomBarUiState,
    detailUiState: QuarterlyReportReviewDetailUiState,
    page: QuarterlyReportSectionReviewPage?,
    onButtonClick: (DetailBottomBarButton) -> Unit,
) {
    Box(Modifier.fillMaxWidth()) {
        // The icon is optional; its click hands the same icon object back to the list state.
        listBottomBarUiState.icon?.let {
            IconButton(onClick = { listBottomBarUiState.onStatusIconClicked(it) }) {
                Icon(
                    it.icon,
                    contentDescription = stringResource(it.message),
                    tint = it.tint(),
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        )

        // FlowRow wraps items onto a new line when they do not fit, and Arrangement.End keeps each
        // line right-aligned.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant),
            horizontalArrangement = Arrangement.End,
            verticalArrangement = Arrangement.Top,
        ) {
            // The weighted spacer takes the free space on a line, pushing the following items to
            // the end.
            Spacer(Modifier.weight(1f))

            val statusText = listBottomBarUiState.statusText()
            // The inner null check is also needed for the smart cast, and during the exit
            // animation it leaves the content empty instead of drawing a null text.
            AnimatedVisibility(statusText != null) {
                if (statusText != null) {
                    Text(
                        text = statusText,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .align(Alignment.CenterVertically),
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }

            // The back slot can hold any of the three buttons, so its label is chosen for each
            // value rather than fixed to "previous".
            AnimatedVisibility(state.backButton != null) {
                if (state.backButton != null) {
                    TextButton(
                        onClick = { onButtonClick(state.backButton) },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterVertically),
                    ) {
                        Text(
                            text = when (state.backButton) {
                                DetailBottomBarButton.BACK -> R.string.previous
                                DetailBottomBarButton.NEXT -> R.string.next
                                DetailBottomBarButton.DONE -> R.string.quarterly_view_summary
                            }.let { stringResource(it) })
                    }
                }
            }

            // The checkbox appears only when a current page exists and the submit button is not in
            // the EDIT state.
            AnimatedVisibility(
                page != null && listBottomBarUiState.buttonState != QuarterlyReportReviewListUseCase.SubmitButton.EDIT,
            ) {
                if (page != null && listBottomBarUiState.buttonState != QuarterlyReportReviewListUseCase.SubmitButton.EDIT) {
                    // toggleable on the Box makes the label and checkbox one tap target; each tap
                    // asks the detail state to flip the page, and the checked state is read back
                    // from page.verified.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .toggleable(
                                value = page.verified,
                                onValueChange = {
                                    detailUiState.onPageVerifiedClick(page)
                                }
                            )
                            .align(Alignment.CenterVertically),
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                stringResource(R.string.verified_the_section), modifier = Modifier.padding(horizontal = 16.dp)
                            )
                            // onCheckedChange is null so the Checkbox takes no clicks of its own
                            // and only shows the value; taps are handled by the enclosing
                            // toggleable.
                            Checkbox(
                                checked = page.verified,
                                onCheckedChange = null,
                                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
                            )
                        }
                    }
                }
            }

            // This slot is shown only when the next button is NEXT; other values hide it, although
            // the label mapping still covers all three.
            AnimatedVisibility(state.nextButton == DetailBottomBarButton.NEXT) {
                TextButton(
                    onClick = { onButtonClick(state.nextButton) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterVertically),
                ) {
                    Text(
                        text = when (state.nextButton) {
                            DetailBottomBarButton.BACK -> R.string.previous
                            DetailBottomBarButton.NEXT -> R.string.next
                            DetailBottomBarButton.DONE -> R.string.quarterly_view_summary
                        }.let { stringResource(it) })
                }
            }

            // Enabled state, click and text all come from the list state and are called with the
            // same true argument.
            val enabled = listBottomBarUiState.enabled(true)
            // The main action button is always composed; only its enabled flag and text change.
            Button(
                onClick = { listBottomBarUiState.onClick(true) },
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                enabled = enabled,
            ) {
                Text(text = listBottomBarUiState.buttonText(true))
            }
        }
    }
}
