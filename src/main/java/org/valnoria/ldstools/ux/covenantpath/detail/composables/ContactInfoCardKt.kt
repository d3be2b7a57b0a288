/*
 * Renders a collapsible card that lists a set of contact entries and starts collapsed, so only its
 * header row shows. Tapping the header flips one remembered boolean. That boolean drives both the
 * header's arrow icon and an animated section that holds one row per entry. Each row's layout and
 * tap actions depend on which CovenantPathContact subtype the entry is. Taps on an entry's icons
 * call that entry's own methods (locateAddress, getDirections, sendEmail, callPhone,
 * messagePhone), so this file only lays out the rows and forwards taps.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathContact
import org.valnoria.ldstools.ux.covenantpath.detail.getIcon

/**
 * Takes the contacts in display order and produces either nothing or a single card.
 */
@Composable
fun ContactInfoCard(
    contactInfo: List<CovenantPathContact>
) {
    // An empty list draws nothing at all, not even the header. The early return also comes before
    // remember, so no expansion state is created in that case.
    if (contactInfo.isEmpty()) return

    // Stored with remember, so the value survives recomposition and is set back to false
    // (collapsed) whenever the card enters composition again.
    var expanded by remember { mutableStateOf(false) }

    // animateContentSize lets the card's height follow the expanding and shrinking section
    // smoothly instead of jumping to the new size.
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .animateContentSize()
    ) {
        // toggleable makes the whole header row the tap target and passes it the negated value, so
        // each tap flips expanded. It also marks the row with an on/off state for accessibility
        // services.
        ListItem(
            headlineContent = { Text(text = "Contact Information", style = MaterialTheme.typography.titleMedium) },
            modifier = Modifier
                .toggleable(value = expanded, onValueChange = { expanded = it }),
            trailingContent = {
                if (expanded) {
                    // An up arrow is shown while expanded and a down arrow while collapsed. Both
                    // arrows pass a null contentDescription, so they are decorative.
                    Icon(
                        Icons.Outlined.KeyboardArrowUp,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                } else {
                    Icon(
                        Icons.Outlined.KeyboardArrowDown,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        )

        // While collapsed, the section animates closed vertically and then leaves composition. Its
        // rows are only built while it is visible or animating.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
            label = "Contact info visibility",
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows appear in list order, one per entry, and duplicate entries produce
                // duplicate rows.
                contactInfo.forEach {
                    // Dispatch is by subtype. The else branch draws nothing, so any subtype not
                    // listed here is silently skipped.
                    when (it) {
                        is CovenantPathContact.SocialHandle -> {
                            // The headline shows the raw handle. The subtitle resolves
                            // socialPlatform.networkName as a string resource id, and getIcon
                            // picks the leading icon from the same platform value. This row has no
                            // tap action.
                            ListItem(
                                headlineContent = { Text(it.handle) },
                                supportingContent = { Text(stringResource(it.socialPlatform.networkName)) },
                                leadingContent = { Icon(getIcon(it.socialPlatform), contentDescription = null) },
                            )
                        }

                        is CovenantPathContact.Address -> {
                            // This row has two separate tap targets: the location icon calls
                            // locateAddress and the directions icon calls getDirections. The row
                            // itself is not clickable.
                            ListItem(
                                headlineContent = { Text(it.address) },
                                leadingContent = {
                                    Icon(
                                        Icons.Filled.LocationOn,
                                        contentDescription = stringResource(R.string.locate_on_map),
                                        modifier = Modifier
                                            .clickable { it.locateAddress() }
                                    )
                                },
                                trailingContent = {
                                    Icon(
                                        Icons.Filled.Directions,
                                        contentDescription = stringResource(id = R.string.maps_get_directions),
                                        modifier = Modifier
                                            .clickable { it.getDirections() }
                                    )
                                }
                            )
                        }

                        is CovenantPathContact.Email -> {
                            // Only the mail icon calls sendEmail. Tapping the address text does
                            // nothing.
                            ListItem(
                                headlineContent = { Text(it.address) },
                                leadingContent = {
                                    Icon(
                                        Icons.Filled.Mail,
                                        contentDescription = stringResource(R.string.send_an_email),
                                        modifier = Modifier
                                            .clickable { it.sendEmail() }
                                    )
                                },
                            )
                        }


                        is CovenantPathContact.Phone -> {
                            // The subtitle resolves type.stringId as a string resource. The phone
                            // icon calls callPhone and the message icon calls messagePhone, so
                            // calling and texting stay two distinct actions on one row.
                            ListItem(
                                headlineContent = { Text(it.number) },
                                supportingContent = { Text(stringResource(it.type.stringId)) },
                                leadingContent = {
                                    Icon(
                                        Icons.Filled.Phone,
                                        contentDescription = stringResource(R.string.call),
                                        modifier = Modifier
                                            .clickable { it.callPhone() }
                                    )
                                },
                                trailingContent = {
                                    Icon(
                                        Icons.AutoMirrored.Filled.Message,
                                        contentDescription = stringResource(R.string.send_sms),
                                        modifier = Modifier
                                            .clickable { it.messagePhone() }
                                    )
                                },
                            )
                        }

                        is CovenantPathContact.InfoText -> {
                            // A text-only row with no tap action. When icon is null, the leading
                            // slot lambda still runs but draws nothing.
                            ListItem(
                                headlineContent = { Text(it.title) },
                                leadingContent = {
                                    if (it.icon != null) {
                                        Icon(it.icon, contentDescription = null)
                                    }
                                },
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
