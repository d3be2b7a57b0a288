/*
 * Adds a temple-closures card to a lazy staggered grid, with one list row for each closure showing
 * its start-to-end date range without weekday or year. Rows for closures with limited hours are
 * clickable, show a "view details" line and an event icon, and pass the tapped closure to the
 * holder's onClosureClick. Other rows ignore taps and show a blank trailing slot instead.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.temple.detail.Closures

fun LazyStaggeredGridScope.closures(
    closures: Closures?,
) {
    // A null holder and an empty closure list both add no grid item, so the card header never
    // shows without rows beneath it.
    if (closures != null && closures.closures.isNotEmpty()) {
        // The key is a fixed string, and lazy layouts require keys to be unique, so this card
        // should be added only once per grid.
        item(
            key = "TEMPLE_CLOSURES",
            contentType = "TEMPLE_CLOSURES",
        ) {
            ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                CardHeader(title = stringResource(R.string.temple_closures))
                // Every closure becomes a row inside this single grid item, in list order, and all
                // of them compose together. The clickable modifier is enabled only for
                // limited-hours closures, so tapping any other row does nothing.
                closures.closures.forEach { closure ->
                    ListItem(
                        headlineContent = {
                            Text(
                                text = DateUtil.formatLocalDateEventDateRange(
                                    context = LocalContext.current,
                                    date1 = closure.closure.startDate,
                                    date2 = closure.closure.endDate,
                                    showWeekday = false,
                                    showYear = false,
                                )
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                enabled = closure.closure.limitedHours,
                                onClick = { closures.onClosureClick(closure) }
                            ),
                        supportingContent = if (closure.closure.limitedHours) {
                            { Text(text = stringResource(R.string.view_details)) }
                        } else null,
                        trailingContent = {
                            if (closure.closure.limitedHours) {
                                Icon(
                                    Icons.Filled.Event,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            } else {
                                // The 24dp spacer takes the place of the standard-size icon, which
                                // keeps the trailing slot the same width on rows with and without
                                // limited hours.
                                Spacer(Modifier.width(24.dp))
                            }
                        },
                    )
                }
            }
        }
    }
}
