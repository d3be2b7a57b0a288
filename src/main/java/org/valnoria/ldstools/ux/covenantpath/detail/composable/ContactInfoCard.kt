/*
 * Shows a covenant path's contact entries in a card that the user can expand and collapse, and
 * adds that card to a lazy staggered grid. The grid extension at the bottom puts ContactInfoCard
 * into a single item with a fixed key. The composable keeps its own expanded flag, which starts
 * false and flips when the header row is tapped. While the card is expanded, each entry is drawn
 * as a list row picked by its subtype, and tapping a row's icons calls that entry's own action
 * methods. An empty list draws no card at all.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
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
import org.valnoria.ldstools.ux.covenantpath.detail.icon

/**
 * Composable functions are named in PascalCase, which breaks the usual lowercase function-name
 * lint rule, so that warning is silenced here.
 */
@Suppress("FunctionName")
@Composable
internal fun ContactInfoCard(
    contactInfo: List<CovenantPathContact>,
) {
    // When the list is empty, nothing is composed inside the grid item: no card, no header and no
    // remembered state.
    if (contactInfo.isNotEmpty()) {
        // The flag is remembered inside the if branch. If the list becomes empty and later fills
        // again, the state is dropped and rebuilt, so the card reopens collapsed.
        var expanded by remember { mutableStateOf(false) }

        // animateContentSize animates the card's height when the body below the header appears or
        // disappears, so the card grows and shrinks smoothly instead of jumping.
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                .animateContentSize(),
        ) {
            // toggleable turns the whole header row into one tap target that flips expanded and
            // reports on/off semantics to accessibility services.
            ListItem(
                headlineContent = {
                    Text(
                        text = stringResource(R.string.contact_info),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                },
                modifier = Modifier.toggleable(
                    value = expanded,
                    onValueChange = { expanded = it }
                ),
                trailingContent = {
                    if (expanded) {
                        // The arrow only mirrors the expanded flag, so its description is null;
                        // the row's toggle semantics already carry the state.
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowUp,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )

            // When expanded turns false, the body shrinks vertically and then leaves composition.
            // The label only names this animation in the animation tooling.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
                label = "Contact info visibility",
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The lambda parameter shadows the list's name, so from here on contactInfo
                    // means one entry. The when branches smart-cast it to read each subtype's own
                    // fields.
                    contactInfo.forEach { contactInfo ->
                        when (contactInfo) {
                            is CovenantPathContact.Address -> {
                                // For an address, the location icon calls locateAddress and the
                                // directions icon calls getDirections. Only the icons are
                                // clickable, not the row itself.
                                ListItem(
                                    headlineContent = { Text(text = contactInfo.address) },
                                    leadingContent = {
                                        Icon(
                                            imageVector = Icons.Default.LocationOn,
                                            contentDescription = stringResource(R.string.locate_on_map),
                                            modifier = Modifier.clickable { contactInfo.locateAddress() },
                                        )
                                    },
                                    trailingContent = {
                                        Icon(
                                            imageVector = Icons.Default.Directions,
                                            contentDescription = stringResource(R.string.maps_get_directions),
                                            modifier = Modifier.clickable { contactInfo.getDirections() },
                                        )
                                    },
                                    colors = ListItemDefaults.transparentContainerColors(),
                                )
                            }

                            is CovenantPathContact.Phone -> {
                                // For a phone, the headline is the number and the supporting line
                                // is the string resource for its type. The leading icon calls
                                // callPhone and the trailing icon calls messagePhone.
                                ListItem(
                                    headlineContent = { Text(text = contactInfo.number) },
                                    supportingContent = { Text(text = stringResource(contactInfo.type.stringId)) },
                                    leadingContent = {
                                        Icon(
                                            imageVector = Icons.Default.Phone,
                                            contentDescription = stringResource(R.string.call),
                                            modifier = Modifier.clickable { contactInfo.callPhone() },
                                        )
                                    },
                                    trailingContent = {
                                        Icon(
                                            imageVector = Icons.Default.Message,
                                            contentDescription = stringResource(R.string.send_sms),
                                            modifier = Modifier.clickable { contactInfo.messagePhone() },
                                        )
                                    },
                                    colors = ListItemDefaults.transparentContainerColors(),
                                )
                            }

                            is CovenantPathContact.Email -> {
                                // An email row has one action only: the leading mail icon calls
                                // sendEmail.
                                ListItem(
                                    headlineContent = { Text(text = contactInfo.address) },
                                    leadingContent = {
                                        Icon(
                                            imageVector = Icons.Default.Mail,
                                            contentDescription = stringResource(R.string.send_an_email),
                                            modifier = Modifier.clickable { contactInfo.sendEmail() },
                                        )
                                    },
                                    colors = ListItemDefaults.transparentContainerColors(),
                                )
                            }

                            is CovenantPathContact.SocialHandle -> {
                                // A social handle row has no click action. Its icon comes from the
                                // icon extension imported from the detail package, and its
                                // supporting text is the platform's networkName string resource.
                                ListItem(
                                    headlineContent = { Text(text = contactInfo.handle) },
                                    supportingContent = { Text(text = stringResource(contactInfo.socialPlatform.networkName)) },
                                    leadingContent = {
                                        Icon(
                                            imageVector = contactInfo.socialPlatform.icon,
                                            contentDescription = null,
                                        )
                                    },
                                    colors = ListItemDefaults.transparentContainerColors(),
                                )
                            }

                            is CovenantPathContact.InfoText -> {
                                // An info text row is display-only. When icon is null, the leading
                                // slot is left empty instead of showing a placeholder.
                                ListItem(
                                    headlineContent = { Text(text = contactInfo.title) },
                                    leadingContent = {
                                        if (contactInfo.icon != null) {
                                            // Smart casting lets the null-checked icon be passed
                                            // as a non-null ImageVector here.
                                            Icon(
                                                imageVector = contactInfo.icon,
                                                contentDescription = null,
                                            )
                                        }
                                    },
                                    colors = ListItemDefaults.transparentContainerColors(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lazy staggered grids are marked experimental in the foundation library, so this extension must
 * opt in to call item on the scope.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyStaggeredGridScope.contactInfoCard(
    contactInfo: List<CovenantPathContact>,
) {
    // Keys must be unique within one lazy layout, so this extension should be called only once per
    // grid. The stable key also keeps the item's identity, and with it the remembered expanded
    // flag, when other items are added or moved around it.
    item(key = "CONTACT_INFO") {
        // The same list is passed straight through. Whether anything is drawn is decided inside
        // ContactInfoCard, so this item is always added, even when the list is empty.
        ContactInfoCard(
            contactInfo = contactInfo,
        )
    }
}
