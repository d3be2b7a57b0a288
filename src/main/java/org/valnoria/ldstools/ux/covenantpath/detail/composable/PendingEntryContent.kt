/*
 * Builds the body of a pending entry card as two list rows stacked by the enclosing Column in call
 * order: the summary text beside the person's photo, then a fixed label beside an icon. Both rows
 * use transparent container colors, so the card's own surface shows through them.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

// Content of the pending entry's ElevatedCard
@Composable
internal fun ColumnScope.PendingEntryContent(
    summary: CovenantPathSummary,
    cardData: DisplayCovenantPathSummary,
) {
    // The summary and the photo take separate arguments, so the caller must pass the record and
    // its display data for the same entry.
    ListItem(
        headlineContent = {
            PendingEntrySummaryContent(
                summary = summary
            )
        },
        leadingContent = {
            PendingEntryPhoto(
                cardData = cardData
            )
        },
        colors = ListItemDefaults.transparentContainerColors()
    )

    // The label is clipped to one line with an ellipsis, so a long translation cannot make the row
    // taller.
    ListItem(
        headlineContent = {
            Text(
                text = stringResource(R.string.reactivated_date),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        leadingContent = {
            Icon(painterResource(R.drawable.baseline_drive_file_rename_outline_24), null)
        },
        colors = ListItemDefaults.transparentContainerColors()
    )
}
