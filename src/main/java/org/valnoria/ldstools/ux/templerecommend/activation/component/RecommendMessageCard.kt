/*
 * Renders a message card for temple recommend activation. Its colors and icon follow the message
 * level, it can show photo buttons, and it lists contact rows for a prior unit leader.
 * RecommendMessageCard maps the level to four visual values, then draws a headline row inside a
 * Card. It adds a FlowRow of buttons only for the ADD_PHOTO action, then hands the same model to
 * PriorUnitLeader for contact rows. Taps are not handled here: actions are reported through the
 * two MessageAction callbacks, and calls, texts and emails go through ContactActions.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.data.message.MessageAction
import org.valroro.membertools.shared.data.message.MessageLevel
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.ux.templerecommend.activation.ContactActions
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendMessageUiModel
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors

/**
 * Emits nothing when the model has no prior unit leader. Otherwise it emits a name row, then one
 * row per phone, then an optional email row, all with transparent colors so the card background
 * shows through.
 */
@Composable
fun PriorUnitLeader(
    model: TempleRecommendMessageUiModel,
    actions: ContactActions,
) {
    model.priorUnitLeader?.let { priorUnitLeader ->
        ListItem(
            headlineContent = { Text(priorUnitLeader.displayName) },
            supportingContent = priorUnitLeader.unitName?.let { unitName -> { Text(unitName) } },
            leadingContent = { Icon(Icons.Default.Person, null) },
            colors = ListItemDefaults.transparentContainerColors(),
        )

        // One row per entry, in list order: an empty list adds no rows, and a repeated number adds
        // a repeated row. Both icon buttons pass the same string, so call and SMS always target
        // the number shown.
        priorUnitLeader.phones.forEach { phone ->
            ListItem(
                headlineContent = { Text(phone) },
                leadingContent = {
                    IconButton(onClick = { actions.onCallNumber(phone) }) {
                        Icon(Icons.Default.Call, null)
                    }
                },
                trailingContent = {
                    IconButton(onClick = { actions.onMessageNumber(phone) }) {
                        Icon(Icons.Default.Sms, null)
                    }
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }

        // Only the leading icon button sends email; tapping the address text itself does nothing.
        priorUnitLeader.email?.let { email ->
            ListItem(
                headlineContent = { Text(email) },
                leadingContent = {
                    IconButton(onClick = { actions.onSendEmail(email) }) {
                        Icon(Icons.Default.AlternateEmail, null)
                    }
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
    }
}

@Composable
fun RecommendMessageCard(
    message: TempleRecommendMessageUiModel,
    onPrimaryAction: (MessageAction) -> Unit,
    onSecondaryAction: (MessageAction) -> Unit,
    contactActions: ContactActions,
    modifier: Modifier,
) {
    // Each `when` covers all three levels with no else branch, so adding a level forces an update
    // to all four mappings.
    val containerColor = when (message.level) {
        MessageLevel.INFO -> AppTheme.extendedColors.info.colorContainer
        MessageLevel.WARN -> AppTheme.extendedColors.alert.colorContainer
        MessageLevel.ERROR -> MaterialTheme.colorScheme.errorContainer
    }
    val contentColor = when (message.level) {
        MessageLevel.INFO -> AppTheme.extendedColors.info.onColorContainer
        MessageLevel.WARN -> AppTheme.extendedColors.alert.onColorContainer
        MessageLevel.ERROR -> MaterialTheme.colorScheme.onErrorContainer
    }
    val icon: ImageVector = when (message.level) {
        MessageLevel.INFO -> Icons.Default.Info
        MessageLevel.WARN -> Icons.Default.Warning
        MessageLevel.ERROR -> Icons.Default.Error
    }
    // INFO uses the primary color rather than its container content color. This value is read only
    // by the overridden "Change Context" button.
    val iconColor = when (message.level) {
        MessageLevel.INFO -> MaterialTheme.colorScheme.primary
        MessageLevel.WARN -> AppTheme.extendedColors.alert.onColorContainer
        MessageLevel.ERROR -> MaterialTheme.colorScheme.onErrorContainer
    }

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    ) {
        Column(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The container color is set again here so the ListItem matches the card instead of
            // painting its own default surface over it.
            ListItem(
                headlineContent = { Text(message.title) },
                modifier = Modifier.fillMaxWidth(),
                supportingContent = message.content?.let { { Text(it) } },
                leadingContent = { Icon(icon, null) },
                colors = ListItemDefaults.colors(
                    containerColor = containerColor,
                    supportingColor = contentColor,
                    headlineColor = contentColor,
                    leadingIconColor = contentColor,
                )
            )
            // Buttons appear only for ADD_PHOTO, so for any other action neither callback can fire
            // from this card. Both callbacks always receive ADD_PHOTO, never the message's own
            // value.
            if (message.action == MessageAction.ADD_PHOTO) {
                // End arrangement right-aligns the buttons, and FlowRow wraps them onto a new line
                // when the width is too small for both.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // An overridden message offers only the secondary action, styled with the
                    // card's colors. Otherwise a secondary text button sits before the primary
                    // outlined button.
                    if (message.isOverriddenMessage) {
                        OutlinedButton(
                            onClick = { onSecondaryAction(MessageAction.ADD_PHOTO) },
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = containerColor,
                                contentColor = iconColor
                            ),
                        ) {
                            Text("Change Context")
                        }
                    } else {
                        TextButton(
                            onClick = { onSecondaryAction(MessageAction.ADD_PHOTO) },
                        ) {
                            Text("Context")
                        }
                        OutlinedButton(
                            onClick = { onPrimaryAction(MessageAction.ADD_PHOTO) },
                        ) {
                            Text("Add Photo")
                        }
                    }
                }
            }
            // The contact rows come last in the column, below any buttons, and add nothing when
            // there is no prior unit leader.
            PriorUnitLeader(message, contactActions)
        }
    }
}
