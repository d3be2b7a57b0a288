/*
 * Provides the building blocks for the review's section list: a quarter title, an explanation
 * line, wrappers for the banner and up icon, and section rows that show verification and
 * selection. sectionKey and sectionContentType give the lazy list its item keys and content type.
 * The preview tool builds a fixed QuarterlyReportReviewListUiState from MutableStateFlows, so the
 * rows can be drawn with no live data behind them.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.quarterlyreport.Banner
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportBannerUiState

/**
 * Wraps the shared up icon so callers only need to pass their up callback.
 */
@Composable
internal fun QuarterlyReportReviewNavigationIcon(onNavUp: () -> Unit) {
    NavUpIcon(onNavUp)
}

/**
 * Stretches the shared banner to full width; everything it shows comes from the banner state.
 */
@Composable
internal fun QuarterlyReportBanner(uiState: QuarterlyReportBannerUiState) {
    Banner(uiState = uiState, modifier = Modifier.fillMaxWidth())
}

/**
 * The quarter under review, e.g. the year and quarter number of the report being submitted.
 */
@Composable
internal fun QuarterlyReportQuarter(quarter: Quarter) {
    // Uses the same string, style and padding as QuarterHeader in the report list, but without a
    // Surface behind the text.
    Text(
        text = stringResource(R.string.quarterly_report_tab, quarter.year, quarter.quarterValue),
        style = AppTheme.typography.titleMedium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

@Composable
internal fun QuarterlyReportSectionExplanation() {
    Text(
        stringResource(R.string.quarterly_report_submission_explanation),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
    )
}

/**
 * Rows are keyed by adapterId, so adapterIds must be unique within the list or the lazy list
 * throws.
 */
internal fun sectionKey(section: QuarterlyReportReviewSectionUiModel): Any = section.adapterId

/**
 * Every section row shares one content type, so a row's layout can be reused for any other
 * section.
 */
internal fun sectionContentType(@Suppress("UNUSED_PARAMETER") section: QuarterlyReportReviewSectionUiModel): Any = "Section"

/**
 * One section row: its name, a check once verified, and the selected highlight when its adapterId
 * equals selectedSectionId. Tapping it opens the section.
 */
@Composable
internal fun QuarterlyReportReviewSectionItem(
    uiState: QuarterlyReportReviewSectionUiModel,
    selectedSectionId: String?,
    sectionsUiState: QuarterlyReportReviewListUiState,
) {
    // trailingContent is null for unverified rows, so they leave no space reserved for the icon.
    val selected = selectedSectionId == uiState.adapterId
    ListItem(
        headlineContent = { Text(uiState.name) },
        trailingContent = if (uiState.verified) {
            { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
        } else null,
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = { sectionsUiState.onSectionClick(uiState) }),
        colors = ListItemDefaults.colors(
            containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface,
        ),
    )
}

/**
 * Fixed sample state for the list previews: two sections, one verified, and no banner, bottom bar,
 * dialog or snackbar.
 */
internal class QuarterlyReportReviewListPreviewTool {
    /**
     * Each call builds fresh flows, so two previews never share state. Every flow other than
     * quarter and sections starts at null, and both callbacks do nothing, so taps in a preview
     * have no effect.
     */
    fun getPreviewUiState(): QuarterlyReportReviewListUiState = QuarterlyReportReviewListUiState(
        quarterFlow = MutableStateFlow(Quarter(2022, 3)),
        sectionsFlow = MutableStateFlow(
            QuarterlyReportReviewSectionsState.Data(
                listOf(
                    QuarterlyReportReviewSectionUiModel("1", 1, 0L, "Section 1", verified = false),
                    QuarterlyReportReviewSectionUiModel("1", 2, 0L, "Section 2", verified = true),
                )
            )
        ),
        bannerFlow = MutableStateFlow(null),
        bottomBarFlow = MutableStateFlow(null),
        dialogFlow = MutableStateFlow(null),
        snackbarFlow = MutableStateFlow(null),
        onSectionClick = {},
        onSnackbarDismissed = {},
    )
}
