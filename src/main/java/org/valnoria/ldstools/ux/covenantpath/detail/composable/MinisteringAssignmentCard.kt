/*
 * Draws a person's ministering assignment as one card inside a lazy staggered grid. The extension
 * function adds one grid item under a fixed key, and that item calls the composable. The
 * composable draws one row per entry in the list, in list order, and picks each row's layout from
 * the entry's subtype. A null or empty list draws nothing, but the grid item is still added. Only
 * companion rows respond to taps, and they pass the whole entry back through the callback.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ListItemDefaults
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson

/**
 * The item is added whatever the list holds, so a null or empty assignment still takes up a slot
 * in the grid with no visible content.
 */
fun LazyStaggeredGridScope.ministeringAssignmentCard(
    assignment: List<CovenantPathPerson>?,
    onIndividualClicked: (CovenantPathPerson) -> Unit,
) {
    // The key is constant, so calling this twice in the same grid scope would produce duplicate
    // keys, which lazy layouts reject at runtime.
    item(key = "MINISTERING_ASSIGNMENT_CARD") {
        MinisteringAssignmentCard(assignment, onIndividualClicked)
    }
}

@Composable
fun MinisteringAssignmentCard(
    assignment: List<CovenantPathPerson>?,
    onIndividualClicked: (CovenantPathPerson) -> Unit,
) {
    // Null and empty lists both draw nothing: null leaves here, and an empty list is skipped by
    // the check below, so no empty card frame ever appears.
    if (assignment == null) return

    if (assignment.isNotEmpty()) {
        // Every entry shares this single card. For example, a Header followed by two companions
        // becomes a header and two rows inside one card.
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            assignment.forEach {
                // The branches cover Alert, companion, individual, household and Header entries;
                // any other subtype reaches else and draws nothing.
                when (it) {
                    is CovenantPathPerson.Alert -> {
                        // The headline and icon take the theme's error color over a transparent
                        // container, so the card's own surface shows behind the row. The icon has
                        // no content description, so only the title is read aloud.
                        ListItem(
                            headlineContent = { Text(text = it.title) },
                            leadingContent = {
                                Icon(
                                    imageVector = Icons.Default.ErrorOutline,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.error,
                                )
                            },
                            colors = ListItemDefaults.colors(
                                containerColor = Color.Transparent,
                                headlineColor = MaterialTheme.colorScheme.error,
                                leadingIconColor = MaterialTheme.colorScheme.error,
                            ),
                        )
                    }

                    is CovenantPathPerson.MinisteringCompanion -> {
                        // The headline uses the wrapped companion's name, but the photo reads
                        // thumbnail from the entry itself. The tap callback receives the entry,
                        // not the companion.
                        val individual = it.companion
                        ListItem(
                            headlineContent = { Text(text = individual.displayName) },
                            modifier = Modifier.clickable { onIndividualClicked(it) },
                            supportingContent = { Text(text = stringResource(R.string.ministering_companion)) },
                            leadingContent = {
                                PersonPhoto(
                                    it.thumbnail,
                                    null,
                                    Modifier.size(40.dp),
                                )
                            },
                            colors = ListItemDefaults.transparentContainerColors(),
                        )
                    }

                    is CovenantPathPerson.MinisteringIndividual -> {
                        // These rows have no click modifier and no photo, so tapping an assigned
                        // individual does nothing.
                        val individual = it.individual
                        ListItem(
                            headlineContent = { Text(text = individual.displayName) },
                            supportingContent = { Text(text = stringResource(R.string.ministering_individual)) },
                            colors = ListItemDefaults.transparentContainerColors(),
                        )
                    }

                    is CovenantPathPerson.MinisteringHousehold -> {
                        // The household's name appears twice: once as the outer headline and again
                        // in the nested item. joinToString uses its default ", " separator, so
                        // children Ann and Ben show as "Ann, Ben", and a household with no
                        // children shows an empty line.
                        val household = it.household
                        ListItem(
                            headlineContent = { Text(text = household.displayName) },
                            supportingContent = {
                                // Nested item: household name again with the children's names below it
                                val childNames = household.children.joinToString { child -> child.givenName }
                                ListItem(
                                    headlineContent = { Text(text = household.displayName) },
                                    supportingContent = { Text(text = childNames) },
                                    colors = ListItemDefaults.transparentContainerColors(),
                                )
                            },
                            colors = ListItemDefaults.transparentContainerColors(),
                        )
                    }

                    is CovenantPathPerson.Header -> CardHeader(stringResource(it.headerId))

                    else -> Unit
                }
            }
        }
    }
}
