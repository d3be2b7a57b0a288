/*
 * Renders one expense participant as a list row with a photo, the name and an optional subtitle,
 * dimming the text when the row is disabled.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

/**
 * The enabled flag only changes text colour: when false, both lines drop to alpha 0.3 of their
 * usual colours, while the photo and the caller's modifier pass through unchanged.
 */
@Composable
public fun ParticipantItem(
    participant: ExpenseParticipant,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The leading photo is always sized 40 dp square, whatever the enabled state.
    ListItem(
        headlineContent = {
            Text(
                text = participant.name,
                color = if (enabled) MaterialTheme.colorScheme.onSurface
                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
        },
        modifier = modifier,
        // Supporting line is only shown when the participant has a subtitle
        supportingContent = participant.subtitle?.let {
            {
                // The subtitle follows the same dimming rule as the name but starts from
                // onSurfaceVariant, so a disabled subtitle becomes that colour at alpha 0.3.
                Text(
                    text = it,
                    color = if (enabled) MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                )
            }
        },
        leadingContent = {
            PersonPhoto(participant.photoRef, null, Modifier.size(40.dp))
        }
    )
}
