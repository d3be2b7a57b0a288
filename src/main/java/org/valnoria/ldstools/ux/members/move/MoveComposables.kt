/*
 * Stateless Compose pieces for a member move flow: a discard icon button, several alert dialogs, a
 * no-network card, a selectable suggested-address card and a header with an optional explanation.
 * None of them remembers state, so the caller owns whether each dialog is shown, which address is
 * selected and what every click does, and it receives those events only through the lambda
 * parameters. In every dialog the OK button calls the same onDismissRequest as tapping outside, so
 * the caller handles acknowledging and dismissing as one event. All visible text and icon
 * descriptions come from string resources resolved at composition.
 */
package org.valnoria.ldstools.ux.members.move

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit
import org.valnoria.ldstools.R as LR
import org.valnoria.ldstools.ui.compose.PreviewLightDarkDevices
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
internal fun MoveDiscardAction(onClick: () -> Unit) {
    // The button has no text, so the contentDescription is what accessibility services read for
    // it.
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Default.DeleteForever,
            contentDescription = stringResource(LR.string.move_discard_action),
        )
    }
}

@Composable
internal fun DiscardMoveDialog(
    onDismissRequest: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    // Confirm only calls onConfirmClicked and does not close the dialog itself, so the caller must
    // stop showing it; Cancel and an outside tap both go to onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmClicked) {
                Text(text = stringResource(id = LR.string.move_discard))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(id = LR.string.move_dialog_cancel))
            }
        },
        title = {
            Text(
                text = stringResource(id = LR.string.move_are_you_sure),
                style = AppTheme.typography.titleLarge,
            )
        },
        text = {
            Text(text = stringResource(id = LR.string.move_discard_message))
        },
    )
}

@Composable
internal fun MoveRequestedDialog(onDismissRequest: () -> Unit) {
    // There is only a confirm button, and it reuses onDismissRequest, so the caller gets the same
    // callback whether the user taps OK or taps outside.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(LR.string.move_dialog_ok))
            }
        },
        title = {
            Text(
                text = stringResource(LR.string.move_requested_title),
                style = AppTheme.typography.titleLarge,
            )
        },
        text = {
            Text(text = stringResource(LR.string.move_requested_information))
        },
    )
}

/**
 * A null unit still shows the dialog, but with a generic message and without the contact button.
 */
@Composable
internal fun RestrictedMoveDialog(
    unit: MoveInFoundUnit?,
    onDismissRequest: () -> Unit,
    onContactUnitClicked: () -> Unit,
    onPhoneClicked: () -> Unit,
    onEmailClicked: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(LR.string.move_dialog_ok))
            }
        },
        dismissButton = if (unit?.hasContactInfo() == true) {
            {
                // This slot is filled only when unit is non-null and hasContactInfo() returns
                // true, because the == true comparison turns a null unit into false. Passing null
                // for dismissButton leaves the slot empty instead of drawing a blank button.
                TextButton(onClick = onContactUnitClicked) {
                    Text(text = stringResource(LR.string.move_restriction_contact))
                }
            }
        } else null,
        title = {
            Text(
                text = stringResource(LR.string.move_restriction_title),
                style = AppTheme.typography.titleLarge,
            )
        },
        text = {
            if (unit != null) {
                Column(Modifier.fillMaxWidth()) {
                    // If ChurchUnit.getDisplayName returns null, an empty string is formatted into
                    // the message, so the sentence still renders with the name left out.
                    Text(
                        text = stringResource(
                            LR.string.move_restriction_contact_unit,
                            ChurchUnit.getDisplayName(unit.name) ?: ""
                        )
                    )

                    // The phone row appears only when phone is non-null and not blank, so a value
                    // such as "   " shows nothing. The click passes no number, so the caller must
                    // read it from its own unit. The transparent container lets the dialog
                    // background show through.
                    unit.phone?.takeIf(String::isNotBlank)?.let { phone ->
                        ListItem(
                            headlineContent = {
                                Text(text = phone)
                            },
                            leadingContent = {
                                Icon(
                                    imageVector = Icons.Default.Phone,
                                    contentDescription = stringResource(LR.string.move_phone_icon_content_description),
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = onPhoneClicked),
                            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        )
                    }

                    // This follows the same rule as the phone row: a null or blank email is
                    // skipped, and onEmailClicked receives no argument.
                    unit.email?.takeIf(String::isNotBlank)?.let { email ->
                        ListItem(
                            headlineContent = {
                                Text(text = email)
                            },
                            leadingContent = {
                                Icon(
                                    imageVector = Icons.Default.MailOutline,
                                    contentDescription = stringResource(LR.string.move_email_icon_content_description),
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = onEmailClicked),
                            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        )
                    }
                }
            } else {
                // This text is reached only when unit is null, which is also the case where no
                // contact button was added above.
                Text(text = stringResource(LR.string.move_restriction_no_unit))
            }
        },
    )
}

/**
 * Any title-and-OK dialog can reuse this. Both Ints are passed straight to stringResource, so each
 * must be a valid string resource id when the dialog composes.
 */
@Composable
internal fun MoveMessageDialog(title: Int, message: Int, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(LR.string.move_dialog_ok))
            }
        },
        title = {
            Text(
                text = stringResource(title),
                style = AppTheme.typography.titleLarge,
            )
        },
        text = {
            Text(text = stringResource(message))
        },
    )
}

@Composable
internal fun MoveNoNetwork(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is chained after the caller's modifier, so it adds 8dp of horizontal and 4dp of
    // vertical space inside whatever size or position the caller sets.
    OutlinedCard(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
        ),
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The 16dp top padding separates the message from the card edge, and the transparent
            // list colors let the card's surfaceVariant background show.
            @Suppress("DEPRECATION") ListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                headlineContent = {
                    Text(text = stringResource(LR.string.move_connectivity_required))
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.WifiOff,
                        contentDescription = stringResource(LR.string.move_wifi_icon_content_description),
                    )
                },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            // Only this Next button triggers onClick; the card itself is not clickable.
            // Modifier.align is the Column-scope version, so it pushes the button to the end edge.
            TextButton(
                modifier = Modifier.align(Alignment.End),
                onClick = onClick,
            ) { Text(text = stringResource(LR.string.move_next)) }
        }
    }
}

/**
 * Renders the card with empty callbacks for the preview annotation's configurations.
 */
@PreviewLightDarkDevices
@Composable
fun MoveNoNetworkPreview() {
    AppTheme {
        MoveNoNetwork(
            onClick = {},
        )
    }
}

@Composable
@Suppress("DEPRECATION")
internal fun SuggestedAddressCard(
    address: DbAddress,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Role.RadioButton makes the card announce as a radio option. onValueChange ignores the new
    // value and just calls onClick, so tapping an already selected card still reports a click, and
    // the caller decides whether selection changes. The padding comes after toggleable, so the
    // 16dp inset stays inside the touch area.
    OutlinedCard(
        modifier = modifier
            .toggleable(
                value = selected,
                role = Role.RadioButton,
                onValueChange = { onClick() },
            )
            .padding(16.dp)
    ) {
        // The bottom padding adds another 16dp under the text on top of the card's 16dp inset.
        ListItem(
            headlineContent = { Text(address.formatted) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            trailingContent = {
                if (selected) {
                    // The icon mirrors selected, with CheckCircle when true and
                    // RadioButtonUnchecked when false, and each uses its own description so screen
                    // readers hear the state.
                    Icon(
                        imageVector = Icons.Default.CheckCircle,
                        contentDescription = stringResource(LR.string.move_selected_icon_content_description),
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.RadioButtonUnchecked,
                        contentDescription = stringResource(LR.string.move_not_selected_icon_content_description),
                    )
                }
            },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )
    }
}

/**
 * The label is always shown, and the explanation line is added only when its id is non-null.
 */
@Composable
internal fun HeaderWithExplanation(
    @StringRes label: Int,
    @StringRes explanation: Int?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // Surface gives the header the theme's surface background and content color, so the default
    // Color.Unspecified lets both texts fall back to that content color.
    Surface(modifier = modifier) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(label),
                style = AppTheme.typography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = color,
            )

            // With a null explanation the Column holds just the label, so the header is one line
            // tall.
            if (explanation != null) {
                Text(
                    text = stringResource(explanation),
                    style = AppTheme.typography.bodyMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = color,
                )
            }
        }
    }
}
