/*
 * Adds the contact card to the temple detail staggered grid. A nullable TempleContact either adds
 * nothing or adds one keyed item whose card lists the phone, email and address rows that have
 * text. Each row hands its tap to a callback carried in the contact itself, so this code decides
 * only which rows show and how they look, while the actions belong to whoever built the contact.
 * The address row has two tap targets: the row goes to onAddressClick and the trailing icon button
 * goes to onNavClick.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.temple.detail.TempleContact

/**
 * Phone, email and address rows, each shown only when it has text; the address row also offers
 * directions. A null contact adds no grid item.
 */
fun LazyStaggeredGridScope.contactInfo(
    contact: TempleContact?,
) {
    // The function returns before calling item(), so a null contact leaves neither an empty card
    // nor a gap in the grid.
    contact ?: return

    // The fixed key keeps the card's identity stable across recompositions. Lazy grid keys must be
    // unique, so this function can add only one contact card to a grid.
    item(
        key = "TEMPLE_CONTACT",
        contentType = "TEMPLE_CONTACT",
    ) {
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            CardHeader(title = stringResource(R.string.contact_info))
            // takeIf drops blank strings as well as null, so a phone of "   " hides the row just
            // as null does. The card header still shows even when all three rows are hidden.
            contact.phone?.takeIf { it.isNotBlank() }?.let { phone ->
                ListItem(
                    headlineContent = { Text(phone) },
                    modifier = Modifier.fillMaxWidth().clickable(onClick = contact.onPhoneClick),
                    leadingContent = { Icon(Icons.Filled.Phone, contentDescription = stringResource(R.string.call)) },
                )
            }
            contact.email?.takeIf { it.isNotBlank() }?.let { email ->
                ListItem(
                    headlineContent = { Text(email) },
                    modifier = Modifier.fillMaxWidth().clickable(onClick = contact.onEmailClick),
                    leadingContent = { Icon(Icons.Filled.Email, contentDescription = stringResource(R.string.email)) },
                )
            }
            // The trailing IconButton has its own click handler, so a tap on the directions icon
            // calls onNavClick and not the row's onAddressClick.
            contact.address?.takeIf { it.isNotBlank() }?.let { address ->
                ListItem(
                    headlineContent = { Text(address) },
                    modifier = Modifier.fillMaxWidth().clickable(onClick = contact.onAddressClick),
                    leadingContent = { Icon(Icons.Filled.Place, contentDescription = stringResource(R.string.address)) },
                    trailingContent = {
                        IconButton(onClick = contact.onNavClick) {
                            Icon(Icons.Filled.Directions, contentDescription = stringResource(R.string.maps_get_directions))
                        }
                    },
                )
            }
        }
    }
}
