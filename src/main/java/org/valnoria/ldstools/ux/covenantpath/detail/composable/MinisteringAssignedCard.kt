/*
 * Renders a list of CovenantPathPerson entries inside one elevated card, and offers a lazy
 * staggered grid extension that wraps it as a single keyed item. Each entry is drawn according to
 * its kind: headers become card headers, alerts become error-colored rows with a warning icon, and
 * persons become tappable rows with a photo. Any other kind is skipped here. The grid extension
 * only forwards the list and click handler, so the composable decides whether anything is drawn.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

@Composable
internal fun MinisteringAssignedCard(
    assigned: List<CovenantPathPerson>?,
    onIndividualClicked: (CovenantPathPerson.Person) -> Unit,
) {
    // A null list returns before drawing, so the grid item is still added by the extension but
    // stays empty.
    assigned ?: return
    // An empty list also draws nothing, so an empty card frame never appears.
    if (assigned.isNotEmpty()) {
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            // Entries are drawn in list order, so the caller decides where headers and alerts fall
            // relative to the people beneath them.
            assigned.forEach { person ->
                when (person) {
                    is CovenantPathPerson.Header -> {
                        // headerId is a string resource id, resolved to text here at composition
                        // time.
                        CardHeader(title = stringResource(person.headerId))
                    }

                    is CovenantPathPerson.Alert -> {
                        ListItem(
                            colors = ListItemDefaults.colors(
                                containerColor = Color.Transparent,
                                headlineColor = MaterialTheme.colorScheme.error,
                                leadingIconColor = MaterialTheme.colorScheme.error,
                            ),
                            headlineContent = { Text(person.title) },
                            leadingContent = { Icon(imageVector = Icons.Default.ErrorOutline, contentDescription = null) },
                        )
                    }

                    is CovenantPathPerson.Person -> {
                        // Only person rows are clickable; tapping one passes that exact Person
                        // entry to onIndividualClicked, while header and alert rows ignore taps.
                        ListItem(
                            colors = ListItemDefaults.transparentContainerColors(),
                            headlineContent = { Text(person.displayName) },
                            leadingContent = {
                                PersonPhoto(
                                    photoRef = person.thumbnail,
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp)
                                )
                            },
                            modifier = Modifier.clickable { onIndividualClicked(person) },
                        )
                    }

                    // Ministering and button rows are drawn by the other cards.
                    else -> {}
                }
            }
        }
    }
}

/**
 * Adds exactly one grid item no matter how long the list is, since the whole card is one cell.
 */
internal fun LazyStaggeredGridScope.ministeringAssignedCard(
    assigned: List<CovenantPathPerson>?,
    onIndividualClicked: (CovenantPathPerson.Person) -> Unit,
) {
    // A fixed key keeps this card's identity stable across grid updates; it must differ from the
    // other cards' keys, such as the one used for the covenant path card.
    item(key = "MINISTERING_ASSIGNED_CARD") {
        MinisteringAssignedCard(
            assigned = assigned,
            onIndividualClicked = onIndividualClicked,
        )
    }
}
