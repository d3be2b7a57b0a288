package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Lays out the review list and its detail pane side by side. The page may be null, in which case
 * no section is selected.
 */
class QuarterlyReportReviewListDetailBoxContent(
    private val listUiState: QuarterlyReportReviewListUiState,
    private val page: QuarterlyReportSectionReviewPage?,
    private val detailUiState: QuarterlyReportReviewDetailUiState,
    private val pagerState: PagerState,
    private val pagesDelegate: State<List<QuarterlyReportSectionReviewPage>>,
) {

    @Composable
    fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The list takes half of the available width, capped at the theme's list width
        val listWidth = (boxWithConstraintsScope.maxWidth / 2).coerceAtMost(AppTheme.listWidth)

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The selected row is the section of the shown page, matched on report and section
            // ids; with no page, nothing is selected.
            QuarterlyReportReviewList(
                listUiState,
                modifier = Modifier.width(listWidth),
                selectedSectionId = (listUiState.sectionsFlow.collectAsStateWithLifecycle().value as? QuarterlyReportReviewSectionsState.Data)?.data
                    ?.firstOrNull { it.reportId == page?.reportId && it.sectionId == page?.sectionId }?.adapterId,
            )

            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
            )

            // Weight 1 gives the details all width left after the list and the 1 dp divider.
            // Example: 1000 dp max width with a 400 dp cap leaves 599 dp here.
            QuarterlyReportReviewPager(
                uiState = detailUiState,
                pagerState = pagerState,
                pages = pagesDelegate.value,
                showHeader = true,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
