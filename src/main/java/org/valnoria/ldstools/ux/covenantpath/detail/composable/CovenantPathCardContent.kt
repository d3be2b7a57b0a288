/*
 * Lays out the body of a covenant path card inside a column: a list item built from headline,
 * supporting, leading and trailing parts, then content that depends on whether the person opted
 * out. Every formatting and click callback is passed unchanged to the child composables, so the
 * caller decides how dates are formatted and what each click does. The summary drives all the
 * child parts except the leading slot, which takes cardData instead.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

@Composable
internal fun ColumnScope.CovenantPathCardContent(
    summary: CovenantPathSummary,
    onSacramentAttendanceClicked: (CovenantPathSummary) -> Unit,
    getFormattedSacramentDate: (CovenantPathSummary) -> String,
    getFormattedPriesthoodDate: (CovenantPathSummary) -> String,
    getAppointmentDate: (CovenantPathSummary) -> String,
    showUnitName: Boolean,
    getFormattedFirstTaughtDate: (CovenantPathSummary) -> String,
    cardData: DisplayCovenantPathSummary,
    onNotificationButtonClicked: () -> Unit
) {
    ListItem(
        headlineContent = {
            CovenantPathHeadline(summary = summary)
        },
        supportingContent = {
            CovenantPathSupporting(
                summary = summary,
                showUnitName = showUnitName,
                getFormattedFirstTaughtDate = getFormattedFirstTaughtDate
            )
        },
        leadingContent = {
            CovenantPathLeading(cardData = cardData)
        },
        trailingContent = {
            CovenantPathTrailing(
                onNotificationButtonClicked = onNotificationButtonClicked,
                summary = summary
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )

    // A person who has not opted out gets the sacrament attendance row and person details. An
    // opted-out person gets only a notifications-off label in place of both.
    when {
        !summary.optedOut -> {
            // The 16dp horizontal padding matches the default horizontal content padding of the
            // Material3 ListItem above, so the row lines up with it.
            SacramentMeetingRow(
                stringRes = R.string.attended_sacrament_meeting,
                attendance = summary.sacramentAttendance,
                canEdit = summary.canEdit,
                onClick = onSacramentAttendanceClicked,
                getFormattedSacramentDate = getFormattedSacramentDate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            PersonDetails(
                summary = summary,
                getFormattedPriesthoodDate = getFormattedPriesthoodDate,
                getAppointmentDate = getAppointmentDate
            )
        }

        else -> {
            // Surface is used for both the enabled and disabled container colors, so the button
            // looks like a status label. Remember keeps the same no-op lambda instance across
            // recompositions.
            FilledTonalButton(
                // The button only displays state; clicking it does nothing
                onClick = remember { {} },
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    disabledContainerColor = MaterialTheme.colorScheme.surface
                )
            ) {
                Text(
                    text = stringResource(id = R.string.notifications_off),
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
            }
        }
    }
}
