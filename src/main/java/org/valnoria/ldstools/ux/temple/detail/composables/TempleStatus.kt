/*
 * Adds an alert-colored status banner to the temple detail grid. templeStatus returns early on
 * null and otherwise adds one keyed item, and statusText turns the status, today's closure and the
 * open flag into the banner's text. Both the Card and the ListItem get the alert container colors,
 * because a ListItem paints its own container over the card's.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.temple.detail.TempleUiStatus

/**
 * The status banner. A null status (an operating temple that is open with no closure today) adds
 * no grid item.
 */
fun LazyStaggeredGridScope.templeStatus(
    uiStatus: TempleUiStatus?,
) {
    uiStatus ?: return

    item(
        key = "TEMPLE_STATUS",
        contentType = "TEMPLE_STATUS",
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.alertContainer,
                contentColor = AppTheme.colors.onAlertContainer,
            ),
        ) {
            // When statusText returns "", the banner still appears, with the icon and an empty
            // headline.
            ListItem(
                headlineContent = { Text(statusText(uiStatus)) },
                leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
                colors = ListItemDefaults.colors(
                    containerColor = AppTheme.colors.alertContainer,
                    headlineColor = AppTheme.colors.onAlertContainer,
                    leadingIconColor = AppTheme.colors.onAlertContainer,
                ),
            )
        }
    }
}

/**
 * An operating temple shows today's closure (limited hours, or closed with the closure's dates), or
 * closed when it is known to be closed today; any other status shows its own label.
 */
@Composable
private fun statusText(uiStatus: TempleUiStatus): String {
    val closure = uiStatus.closure
    // There is no else branch, so a new TempleStatus value must be given a label here before this
    // compiles.
    return when (uiStatus.status) {
        TempleStatus.OPERATING -> when {
            // The branch order matters: limited hours wins over the closed-with-dates branch,
            // although both need a non-null closure. A closure with limitedHours true shows only
            // the limited-hours text.
            closure?.limitedHours == true -> stringResource(R.string.temple_limited_hours_today)
            closure != null -> {
                val closed = stringResource(R.string.temple_closed)
                val dates = DateUtil.formatLocalDateEventDateRange(LocalContext.current, closure.startDate, closure.endDate, showWeekday = false, showYear = true)
                // If the formatter returns a blank range, only the closed label is shown, so the
                // text never ends in a trailing newline. Otherwise the label and the range sit on
                // two lines.
                if (dates.isNotBlank()) "$closed\n$dates" else closed
            }
            // open == false is used rather than !open, so a null open falls through to the empty
            // text instead of showing closed.
            uiStatus.open == false -> stringResource(R.string.temple_closed)
            else -> ""
        }

        TempleStatus.ANNOUNCED -> stringResource(R.string.temple_status_announced)
        TempleStatus.CONSTRUCTION -> stringResource(R.string.temple_status_under_construction)
        TempleStatus.RENOVATION -> stringResource(R.string.temple_status_renovations)
        TempleStatus.OPENING_SOON -> stringResource(R.string.temple_status_opening_soon)
        TempleStatus.CLOSED -> stringResource(R.string.temple_status_closed)
    }
}
