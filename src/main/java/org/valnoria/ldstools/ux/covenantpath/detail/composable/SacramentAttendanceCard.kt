/*
 * Draws a card of sacrament meeting attendance rows from a StateFlow of CovenantPathSacrament
 * items, drawing each item according to its subtype. The list is collected with lifecycle
 * awareness, and each new emission recomposes the card. Date formatting and click handling come in
 * as lambdas from the caller. The grid-scope extension wraps the card as one keyed item, so the
 * whole card fills a single cell of a lazy staggered grid.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathSacrament
import org.valnoria.ldstools.ux.covenantpath.summary.SacramentMeetingRow

/**
 * Draws nothing when the collected list is empty. Otherwise it draws every element in list order,
 * so the order of headers, months, rows and buttons is set entirely by whoever fills the flow.
 */
@Composable
fun SacramentAttendanceCard(
    sacramentAttendanceListFlow: StateFlow<List<CovenantPathSacrament>>,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedSacramentDateWithoutMonth: (LocalDate) -> String,
    formatYearMonth: (YearMonth) -> String,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Its first
    // value is the StateFlow's current value, so the list is never unset.
    val sacramentAttendanceList by sacramentAttendanceListFlow.collectAsStateWithLifecycle()
    // Skipping the card for an empty list means no padded, elevated shell with no content takes up
    // space in the grid.
    if (sacramentAttendanceList.isNotEmpty()) {
        // animateContentSize animates the card's size when a new emission adds or removes rows.
        ElevatedCard(
            modifier = androidx.compose.ui.Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .animateContentSize(),
        ) {
            sacramentAttendanceList.forEach { sacramentAttendance ->
                when (sacramentAttendance) {
                    is CovenantPathSacrament.Header -> {
                        CardHeader(
                            title = stringResource(sacramentAttendance.headerId)
                        )
                    }

                    is CovenantPathSacrament.Attendance -> {
                        // The transparent container lets the elevated card surface show through
                        // behind each attendance row.
                        ListItem(
                            colors = ListItemDefaults.transparentContainerColors(),
                            headlineContent = {
                                SacramentMeetingRow(
                                    null,
                                    sacramentAttendance.sacramentAttendance,
                                    sacramentAttendance.canEdit,
                                    onSacramentAttendanceClicked,
                                    if (sacramentAttendance.summary) {
                                        getFormattedSacramentDate
                                    } else {
                                        getFormattedSacramentDateWithoutMonth
                                    },
                                    androidx.compose.ui.Modifier.fillMaxWidth(),
                                )
                            }
                        )
                    }

                    is CovenantPathSacrament.InfoText -> {
                        // Info text uses the theme's error color for the headline and supporting
                        // text. The icon has no content description, so accessibility services
                        // announce only the text.
                        ListItem(
                            colors = ListItemDefaults.colors(
                                containerColor = Color.Transparent,
                                headlineColor = MaterialTheme.colorScheme.error,
                                supportingColor = MaterialTheme.colorScheme.error,
                            ),
                            headlineContent = {
                                Text(text = sacramentAttendance.title)
                            },
                            leadingContent = {
                                Icon(
                                    imageVector = Icons.Filled.Info,
                                    contentDescription = null
                                )
                            }
                        )
                    }

                    is CovenantPathSacrament.AttendanceMonth -> {
                        // The month label comes entirely from the caller's formatYearMonth, so
                        // locale and pattern are decided outside this composable.
                        TextHeader(
                            text = formatYearMonth(sacramentAttendance.month),
                        )
                    }

                    is CovenantPathSacrament.Button -> {
                        // The row pushes the button to the end edge, with end and bottom padding.
                        // The click handler comes from the item itself, not from this function's
                        // parameters.
                        Row(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .padding(end = 16.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            OutlinedButton(onClick = sacramentAttendance.onClicked) {
                                Text(text = stringResource(sacramentAttendance.textId))
                            }
                        }
                    }
                }
            }
        }
    }
}

fun LazyStaggeredGridScope.sacramentAttendanceCard(
    sacramentAttendanceListFlow: StateFlow<List<CovenantPathSacrament>>,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedSacramentDateWithoutMonth: (LocalDate) -> String,
    formatYearMonth: (YearMonth) -> String,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
) {
    // The key is fixed, so the card keeps its identity as other grid items change. Lazy layouts
    // reject duplicate keys, so this extension can be added only once per grid.
    item(
        key = "SACRAMENT_ATTENDANCE_CARD",
    ) {
        // Arguments are passed by position. The two date formatters share the same type, so
        // swapping them would still compile but would show the wrong date format.
        SacramentAttendanceCard(
            sacramentAttendanceListFlow,
            getFormattedSacramentDate,
            getFormattedSacramentDateWithoutMonth,
            formatYearMonth,
            onSacramentAttendanceClicked,
        )
    }
}
