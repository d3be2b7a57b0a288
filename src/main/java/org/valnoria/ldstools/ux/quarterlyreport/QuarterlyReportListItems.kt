/*
 * Provides small composables for the quarterly report lists: a header naming the quarter,
 * submission rows for child units, and selectable section rows. Each row reads from a UI model and
 * reports taps to a callback on the UI state it is given, so the state object decides what a tap
 * does. None of these composables keeps state of its own.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.Quarter

/**
 * Wraps the shared up icon so the report screens only need to pass their up callback.
 */
@Composable
internal fun NavigationIcon(onNavUp: () -> Unit) {
    NavUpIcon(onNavUp)
}

/**
 * Sticky header naming the quarter of the report, e.g. its year and quarter number. The surface
 * keeps rows scrolling beneath it hidden.
 */
@Composable
internal fun QuarterHeader(quarter: Quarter) {
    Surface(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.quarterly_report_tab, quarter.year, quarter.quarterValue),
            style = AppTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

/**
 * Submission lists reuse the quarter header unchanged.
 */
@Composable
internal fun SubmissionHeader(quarter: Quarter) {
    QuarterHeader(quarter)
}

/**
 * One child unit: its name, whether it has submitted, and when a reminder was last sent. Tapping
 * it opens that unit's report.
 */
@Composable
internal fun QuarterlyReportSubmissionItem(
    submission: QuarterlyReportSubmissionUiModel,
    uiState: QuarterlyReportSubmissionsUiState,
) {
    // DateUtil.formatDayEventDate takes a Context, so the composition's context is read once here
    // and then used in the trailing slot.
    val context = LocalContext.current
    // A null reminderSentDate gives a null trailing slot, so the row shows no trailing text at
    // all. The click modifier covers the whole row, not just the headline.
    ListItem(
        headlineContent = { Text(submission.unitName) },
        supportingContent = {
            Text(stringResource(if (submission.submitted) R.string.submitted else R.string.unsubmitted))
        },
        trailingContent = submission.reminderSentDate?.let { date ->
            { Text(stringResource(R.string.reminder_sent, DateUtil.formatDayEventDate(context, date, showYear = false))) }
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { uiState.onSubmissionClick(submission) },
    )
}

/**
 * One section row; it is highlighted when its adapterId equals selectedSectionId.
 */
@Composable
internal fun QuarterlyReportSectionItem(
    section: QuarterlyReportSectionUiModel,
    selectedSectionId: String?,
    uiState: QuarterlyReportListUiState,
) {
    // Rows are matched by adapterId, so only a row whose id equals selectedSectionId is
    // highlighted. The selectable modifier also reports that selected state to accessibility
    // services.
    val selected = selectedSectionId == section.adapterId
    ListItem(
        headlineContent = { Text(section.name) },
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = { uiState.onSectionClick(section) }),
        colors = ListItemDefaults.colors(
            containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface,
        ),
    )
}
