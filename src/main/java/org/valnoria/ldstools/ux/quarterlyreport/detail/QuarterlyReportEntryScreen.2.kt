package org.valnoria.ldstools.ux.quarterlyreport.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.WindowSize

@Composable
private fun PagerScreen(
    uiState: QuarterlyReportEntryDetailWithIndividualUiState,
    pages: List<QuarterlyReportEntryPage>,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // The pageCount lambda reads pages.size on each query, so the count follows the list passed in
    // on recomposition.
    val pagerState = rememberPagerState(pageCount = { pages.size })

    // Report every page change back to the ui state
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once on start, then only when it changes, so
        // repeated reads of the same page are not reported. The effect restarts only if pagerState
        // is replaced.
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            uiState.onPageChanged(currentPage)
        }
    }

    Column(modifier = modifier) {
        // zIndex(1f) keeps the tab row drawn above pager content that scrolls beneath it.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f)
        ) {
            pages.forEachIndexed { index, page ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        QuarterlyReportEntryPageTitle(page = page)
                    }
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) { page ->
            when (pages[page]) {
                QuarterlyReportEntryPage.REPORT -> {
                    QuarterlyReportEntryDetailScreen(uiState.quarterlyReportEntryDetailUiState)
                }

                // Any other page value renders an empty page rather than failing.
                QuarterlyReportEntryPage.INDIVIDUALS -> {
                    QuarterlyReportIndividualsScreen(uiState.quarterlyReportIndividualUiState)
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun getScreenType(windowSize: WindowSize): ScreenType {
    return when (windowSize) {
        // Only compact windows use tabs; every larger size shows report and individuals together.
        WindowSize.COMPACT -> ScreenType.PAGER
        else -> ScreenType.REPORT_AND_INDIVIDUALS
    }
}

@Composable
private fun BottomSheet(
    uiState: QuarterlyReportEntryBottomSheetUiState,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    val bottomSheet by uiState.bottomSheetFlow.collectAsStateWithLifecycle()
    // A null value means no sheet is shown; dismissal hands back the sheet that was displayed.
    bottomSheet?.let {
        ModalBottomSheet(
            onDismissRequest = { uiState.onBottomSheetDismissed(it) },
            modifier = modifier,
            sheetState = sheetState
        ) {
            QuarterlyReportHelpBottomSheet(it)
        }
    }
}
