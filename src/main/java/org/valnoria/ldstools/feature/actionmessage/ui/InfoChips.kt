/*
 * Two chips with fixed styling for action items: one shows a due date, the other marks an item as
 * overdue with an alert icon and error colors. Both have a 32 dp minimum height, so they match in
 * size.
 */
package org.valnoria.ldstools.feature.actionmessage.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.rounded.BrightnessAlert
import org.valnoria.ldstools.core.ui.text.InfoChip
import org.valnoria.ldstools.R

@Composable
fun DueDateInfoChip(
    dueDate: String,
    modifier: Modifier = Modifier,
) {
    // The colors are swapped from the usual surface pairing: the container uses onSurfaceVariant
    // and the label uses surfaceVariant.
    InfoChip(
        modifier = modifier.defaultMinSize(minHeight = 32.dp),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = MaterialTheme.colorScheme.onSurfaceVariant,
            labelColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
        label = {
            Text(stringResource(R.string.due_date, dueDate))
        },
    )
}

@Composable
fun OverDueInfoChip(
    modifier: Modifier = Modifier,
) {
    // Error and onError colors mark the item as past due, and the same string serves as both the
    // label and the icon's description.
    InfoChip(
        modifier = modifier.defaultMinSize(minHeight = 32.dp),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = MaterialTheme.colorScheme.error,
            labelColor = MaterialTheme.colorScheme.onError,
        ),
        leadingIcon = {
            Icon(AppIcons.Rounded.BrightnessAlert, contentDescription = stringResource(R.string.past_due))
        },
        label = {
            Text(stringResource(R.string.past_due))
        },
    )
}
