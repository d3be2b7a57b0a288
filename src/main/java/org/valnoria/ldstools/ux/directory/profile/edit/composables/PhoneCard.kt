/*
 * Adds one grid item that shows a phone in an elevated card: a Add button when there is no phone,
 * or the number with its privacy level and a row of support icons when there is one. Both the Add
 * button and the number row call the same editPhone callback, so the caller decides whether that
 * means adding or editing. When there is no phone and editing is off, the item is still added but
 * draws nothing.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.directory.profile.contact.getIcon
import org.valnoria.ldstools.ux.directory.profile.edit.ListItemWithVisibility
import org.valnoria.ldstools.ux.directory.profile.edit.isActive

/**
 * The phone defaults to null, which gives the add-or-nothing case; editable controls both the Add
 * path and whether the number row reacts to clicks.
 */
fun LazyStaggeredGridScope.phoneCard(
    phone: Phone? = null,
    editable: Boolean,
    editPhone: () -> Unit,
) {
    // The key embeds the number, so a null phone yields "PHONE_CARD_null" and a changed number
    // yields a new key, making the grid treat it as a different item.
    item(
        key = "PHONE_CARD_${phone?.number}",
        contentType = "PHONE_CARD",
    ) {
        // Nothing to show and nothing to add
        if (phone == null && !editable) return@item
        ElevatedCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            CardHeader(stringResource(R.string.phone))
            // Reaching here with a null phone means editable is true, because the early return
            // above handles the read-only case.
            if (phone == null) {
                OutlinedButton(
                    onClick = editPhone,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) { Text(stringResource(R.string.add)) }
            } else {
                // A phone with no stored privacy is shown at STAKE visibility.
                val privacyLevel = phone.privacy ?: PrivacyLevel.STAKE
                // The headline prefers the e164 form and falls back to the raw number; the click
                // and the trailing edit icon are only active when editable.
                ListItemWithVisibility(
                    privacyLevel = privacyLevel,
                    headlineContent = {
                        Text(phone.e164 ?: phone.number)
                    },
                    modifier = Modifier.clickable(enabled = editable, onClick = editPhone),
                    trailingContent = {
                        if (editable) Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = stringResource(R.string.edit),
                        )
                    },
                )
                ListItem(
                    headlineContent = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Every Support entry gets an icon, so the row's length and order
                            // never change; entries the phone lacks are dimmed to 38% alpha rather
                            // than hidden.
                            Support.entries.forEach { support ->
                                val icon = support.getIcon()
                                // Each entry supplies its own string resource, used as the icon's
                                // accessibility label.
                                val description = stringResource(support.description)
                                Icon(
                                    imageVector = icon,
                                    contentDescription = description,
                                    modifier = Modifier.padding(end = 24.dp),
                                    tint = if (phone.supports.isActive(support)) LocalContentColor.current else LocalContentColor.current.copy(
                                        alpha = 0.38f
                                    ),
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
