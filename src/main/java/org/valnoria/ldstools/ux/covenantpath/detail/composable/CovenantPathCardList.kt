/*
 * Renders a scrolling list of covenant path cards, optionally headed by a returning-members video
 * card, plus a separate row of sacrament attendance icons. CovenantPathCardList collects two
 * StateFlows with lifecycle awareness and builds one card per record. Each card stacks a
 * type-dependent sub-text section above a type-dependent detail section. No dates are formatted
 * here: callers pass formatter lambdas that are handed down unchanged to the composables that
 * print dates. Click handlers are wrapped per record so that each callback receives the record
 * that was tapped.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.ui.text.TextHeader
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary
import org.valnoria.ldstools.ux.classquorumattendance.icon
import org.valnoria.ldstools.ux.covenantpath.summary.ReturningMembersVideoCard
import org.valnoria.ldstools.ux.covenantpath.summary.ReturningMembersVideoCardUiState
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

@Composable
fun CovenantPathCardList(
    records: List<DisplayCovenantPathSummary>,
    showUnitNameFlow: StateFlow<Boolean>,
    bottomPadding: Dp,
    onCardClicked: (DisplayCovenantPathSummary) -> Unit,
    state: ReturningMembersVideoCardUiState?,
    onCovenantPathClicked: () -> Unit,
    onNotificationButtonClicked: (DisplayCovenantPathSummary) -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedPriesthoodDate: (LocalDate) -> String,
    getAppointmentDate: (LocalDate) -> String,
    getFormattedFirstTaughtDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    // If state is null, or the chain yields null, this falls back to false and the video card
    // stays hidden. collectAsStateWithLifecycle only collects while the lifecycle is at least
    // STARTED, so card visibility updates only while the screen is visible.
    val canShow = state?.canShowCard?.collectAsStateWithLifecycle()?.value ?: false
    val showUnitName by showUnitNameFlow.collectAsStateWithLifecycle()
    LazyColumn(
        contentPadding = PaddingValues(bottom = bottomPadding),
        modifier = modifier,
    ) {
        // When canShow is true, state is already known to be non-null, but the compiler cannot see
        // that; the explicit null check lets state be smart-cast for the call below.
        if (canShow && state != null) {
            item {
                ReturningMembersVideoCard(state, onCovenantPathClicked)
            }
        }
        // No key is given, so items are identified by position. The lambdas below capture the
        // current record `it`, so tapping the third card reports the third record, not the last
        // one composed.
        items(records) {
            CovenantPathCard(
                summary = it,
                showUnitName = showUnitName,
                onClick = { onCardClicked(it) },
                onNotificationButtonClicked = { onNotificationButtonClicked(it) },
                onSacramentAttendanceClicked = onSacramentAttendanceClicked,
                getFormattedSacramentDate = getFormattedSacramentDate,
                getFormattedFirstTaughtDate = getFormattedFirstTaughtDate,
                getFormattedPriesthoodDate = getFormattedPriesthoodDate,
                getAppointmentDate = getAppointmentDate,
            )
        }
    }
}

@Composable
private fun CovenantPathCard(
    summary: DisplayCovenantPathSummary,
    showUnitName: Boolean,
    onClick: () -> Unit,
    onNotificationButtonClicked: () -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    getFormattedFirstTaughtDate: (LocalDate) -> String,
    getFormattedPriesthoodDate: (LocalDate) -> String,
    getAppointmentDate: (LocalDate) -> String,
) {
    // Shadows the parameter with the wrapped CovenantPathSummary; everything below reads from this
    // inner object rather than the display wrapper.
    val summary = summary.summary
    // Padding is applied before clickable, so the 8 dp horizontal and 4 dp vertical margin stays
    // outside the tappable area and the gaps between cards do not respond to taps.
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable { onClick() },
    ) {
        CovenantPathCardSubText(summary, showUnitName, getFormattedFirstTaughtDate)
        PersonDetails(summary, getFormattedPriesthoodDate, getAppointmentDate)
    }
}

@Composable
private fun PendingEntry(summary: DisplayCovenantPathSummary) {
    val summary = summary.summary
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        CovenantPathCardSubText(summary, showUnitName = false) { "" }
    }
}

@Composable
fun CovenantPathCardSubText(
    summary: CovenantPathSummary,
    showUnitName: Boolean,
    getFormattedFirstTaughtDate: (LocalDate) -> String,
) {
    val firstTaught = summary.firstTaught
    val unitName = summary.unitName
    val confirmed = summary.monthsSinceConfirmation

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The record type decides the single line shown. UNKNOWN renders nothing, and the unit
        // name below is still appended independently of the type.
        when (summary.type) {
            CovenantPathType.PERSON_BEING_SERVED ->
                if (firstTaught != null) {
                    Text(text = stringResource(R.string.first_taught, getFormattedFirstTaughtDate(firstTaught)))
                }

            CovenantPathType.NEW_MEMBER ->
                if (confirmed != null && confirmed > 0) {
                    // The month count is passed twice: the first argument picks the plural form
                    // and the second fills the number into the format string.
                    Text(text = LocalContext.current.resources.getQuantityString(R.plurals.member_for_months, confirmed, confirmed))
                } else {
                    Text(text = stringResource(R.string.member_less_than_a_month))
                }

            // Two years or more is shown in whole years
            CovenantPathType.RETURNING_MEMBERS ->
                if (confirmed != null && confirmed >= 24) {
                    // Integer division truncates, so 30 months gives 2 years and 35 months still
                    // gives 2 years. At 23 months the years branch is skipped and "23 months" is
                    // shown instead.
                    val years = confirmed / 12
                    Text(text = LocalContext.current.resources.getQuantityString(R.plurals.member_for_years, years, years))
                } else if (confirmed != null) {
                    Text(text = LocalContext.current.resources.getQuantityString(R.plurals.member_for_months, confirmed, confirmed))
                }

            CovenantPathType.UNKNOWN -> {}
        }

        // The unit name appears only when the caller asks for it and the summary actually has one.
        if (showUnitName && unitName != null) {
            Text(text = unitName)
        }
    }
}

@Composable
private fun PersonDetails(
    summary: CovenantPathSummary,
    getFormattedPriesthoodDate: (LocalDate) -> String,
    getAppointmentDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    val baptismDate = summary.baptismDate
    val nextAppointment = summary.nextAppointment

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Only people being served get the baptism and next-appointment rows. Every other type
        // gets the priesthood and shared-with-missionaries rows instead. The missed-meetings,
        // friends and help-needed rows appear for all types, but in a different order relative to
        // these.
        when (summary.type) {
            CovenantPathType.PERSON_BEING_SERVED -> {
                SacramentMeetingsMissedListItem(summary.missedSacramentMeetings)

                // Baptism date
                ListItem(
                    headlineContent = {},
                    supportingContent = {
                        val baptismText = when {
                            // The baptism date is formatted with the appointment formatter. A null
                            // date still renders the row, with empty text.
                            baptismDate != null -> getAppointmentDate(baptismDate)
                            else -> ""
                        }
                        Text(text = baptismText)
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                )

                // Next appointment
                ListItem(
                    headlineContent = {},
                    supportingContent = {
                        val appointmentText = when {
                            // As with the baptism row, a missing appointment still renders the
                            // row, with empty text.
                            nextAppointment != null -> getAppointmentDate(nextAppointment)
                            else -> ""
                        }
                        Text(text = appointmentText)
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                )

                FriendsIdentifiedListItem(summary.friendCount)
                if (summary.helpNeeded) {
                    HelpNeededListItem()
                }
            }

            else -> {
                SacramentMeetingsMissedListItem(summary.missedSacramentMeetings)
                FriendsIdentifiedListItem(summary.friendCount)
                if (summary.helpNeeded) {
                    HelpNeededListItem()
                }
                // Priesthood information, eligibility and the priesthood formatter are handed on
                // together; how they combine is decided inside PriesthoodListItem.
                PriesthoodListItem(summary.priesthoodInformation, summary.priesthoodEligibility, getFormattedPriesthoodDate)
                // This row is shown only when the summary is flagged for sharing with
                // missionaries.
                if (summary.shareWithMissionaries) {
                    SharedWithMissionariesItem()
                }
            }
        }
    }
}

@Composable
private fun SacramentMeetingsMissedListItem(numMissed: Int) {
    // A count of zero or less renders nothing at all, so the row takes no space. A positive count,
    // such as 3, shows "3" in the theme's error color.
    if (numMissed > 0) {
        ListItem(
            headlineContent = { Text(text = numMissed.toString()) },
            leadingContent = {},
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent,
                headlineColor = MaterialTheme.colorScheme.error,
                leadingIconColor = MaterialTheme.colorScheme.error,
            ),
        )
    }
}

@Composable
private fun HelpNeededListItem() {
    ListItem(
        headlineContent = {},
        leadingContent = {},
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent,
            headlineColor = MaterialTheme.colorScheme.error,
            leadingIconColor = MaterialTheme.colorScheme.error,
        ),
    )
}

@Composable
private fun FriendsIdentifiedListItem(friendCount: Int) {
    ListItem(
        headlineContent = {},
        supportingContent = { Text(text = friendCount.toString()) },
        leadingContent = if (friendCount == 0) {
            {}
        } else {
            null
        },
        colors = if (friendCount == 0) {
            ListItemDefaults.colors(
                containerColor = Color.Transparent,
                headlineColor = MaterialTheme.colorScheme.error,
                leadingIconColor = MaterialTheme.colorScheme.error,
                supportingColor = MaterialTheme.colorScheme.error,
            )
        } else {
            ListItemDefaults.colors(containerColor = Color.Transparent)
        },
    )
}

@Composable
fun SacramentMeetingRow(
    labelResId: Int?,
    sacramentAttendanceList: List<CovenantPathSacramentAttendance>,
    isAdultSelected: Boolean,
    onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    getFormattedSacramentDate: (LocalDate) -> String,
    modifier: Modifier = Modifier,
) {
    // The header is drawn only when a label resource id is supplied; a null id leaves just the
    // row.
    if (labelResId != null) {
        TextHeader(stringResource(labelResId), Modifier, Color.Transparent)
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier.horizontalScroll(rememberScrollState()),
    ) {
        sacramentAttendanceList.forEach { attendance ->
            val status = attendance.getStatus(isAdultSelected)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(end = 24.dp),
            ) {
                // Limiting the date to one line keeps every column the same height, so the icons
                // stay aligned across the row.
                Text(text = getFormattedSacramentDate(attendance.date), maxLines = 1)
                Icon(
                    imageVector = status.icon,
                    contentDescription = stringResource(R.string.attendance_status),
                    modifier = Modifier
                        .padding(4.dp)
                        .toggleable(
                            value = status.done,
                            enabled = status.clickable,
                            onValueChange = { onSacramentAttendanceClicked(attendance) },
                        ),
                    // Non-clickable statuses are shown dimmed
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = if (!status.clickable) 0.38f else 1.0f),
                )
            }
        }
    }
}
