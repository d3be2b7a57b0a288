/*
 * Draws a card of church friends from a StateFlow of CovenantPathPerson entries, redrawing
 * whenever the flow emits a new list. The card picks a row shape for each entry by its subtype:
 * text headers, end-aligned outlined buttons, error-coloured alert rows, or clickable person rows
 * with a photo. Clicks are not handled here but passed to the two callbacks. The friendsCard
 * extension places the whole card as one keyed item in a lazy staggered grid.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

@Composable
fun FriendsCard(
    friendsListFlow: StateFlow<List<CovenantPathPerson>>,
    onIndividualClicked: (person: CovenantPathPerson.Person) -> Unit,
    onButtonClicked: (button: CovenantPathPerson.Button) -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new list read through
    // this delegate triggers recomposition.
    val friendsList by friendsListFlow.collectAsStateWithLifecycle()
    // An empty list draws nothing at all, not even the card header, so the grid item stays present
    // but takes no visible space.
    if (friendsList.isNotEmpty()) {
        // animateContentSize smooths the height change when rows are added or removed between
        // emissions.
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .animateContentSize()
        ) {
            CardHeader(stringResource(R.string.friends_in_the_church))
            // Rows appear in list order, so a Header only groups the entries that follow it in the
            // list.
            friendsList.forEach { person ->
                when (person) {
                    is CovenantPathPerson.Header -> {
                        // headerId is a string resource id, resolved with the current locale on
                        // each composition.
                        TextHeader(stringResource(person.headerId))
                    }

                    is CovenantPathPerson.Button -> {
                        // The button sits at the end of its own row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The Button entry itself is handed back, so the caller tells buttons
                            // apart by their data.
                            OutlinedButton(
                                onClick = { onButtonClicked(person) },
                                modifier = Modifier
                                    .padding(end = 8.dp, bottom = 8.dp),
                            ) {
                                // buttonText is a resource id, not literal text.
                                Text(
                                    text = stringResource(person.buttonText)
                                )
                            }
                        }
                    }

                    is CovenantPathPerson.Alert -> {
                        // The error colour is read once and shared by the headline and the icon so
                        // both always match.
                        val alertColor = MaterialTheme.colorScheme.error
                        // The icon has a null contentDescription, so screen readers skip it and
                        // rely on the title alone.
                        ListItem(
                            headlineContent = { Text(person.title) },
                            leadingContent = {
                                Icon(
                                    Icons.Default.Error,
                                    contentDescription = null
                                )
                            },
                            colors = ListItemDefaults.colors(
                                containerColor = Color.Transparent,
                                headlineColor = alertColor,
                                leadingIconColor = alertColor
                            )
                        )
                    }

                    is CovenantPathPerson.Person -> {
                        // The clickable modifier covers the whole row, photo and extra info
                        // included.
                        ListItem(
                            headlineContent = { Text(person.displayName) },
                            modifier = Modifier
                                .clickable { onIndividualClicked(person) },
                            supportingContent = {
                                if (person.additionalInfo != null) {
                                    // When additionalInfo is null, the slot lambda draws nothing
                                    // and the row shows only the name.
                                    Text(person.additionalInfo)
                                }
                            },
                            leadingContent = {
                                PersonPhoto(
                                    person.thumbnail,
                                    null,
                                    Modifier
                                        .size(40.dp),
                                )
                            },
                            colors = ListItemDefaults.transparentContainerColors(),
                        )
                    }

                    // Ministering rows belong to the ministering cards, not to this one.
                    else -> {}
                }
            }
        }
    }
}

/**
 * The flow is passed down unread, so collection happens inside the item's own composition.
 */
fun LazyStaggeredGridScope.friendsCard(
    friendsListFlow: StateFlow<List<CovenantPathPerson>>,
    onIndividualClicked: (person: CovenantPathPerson.Person) -> Unit,
    onButtonClicked: (button: CovenantPathPerson.Button) -> Unit,
) {
    // The fixed key keeps the card's identity and scroll position stable as other grid items
    // change; a key must be unique within a lazy layout, so adding this card twice to one grid
    // would fail.
    item(key = "FRIENDS_CARD") {
        FriendsCard(
            friendsListFlow = friendsListFlow,
            onIndividualClicked = onIndividualClicked,
            onButtonClicked = onButtonClicked,
        )
    }
}
