/*
 * Draws a titled list of individuals from search results, each row showing a photo, name, calling
 * and unit. Each row comes from a photo wrapper holding the individual and a thumbnail, and
 * tapping anywhere on the row reports it to the caller.
 */
package org.valnoria.ldstools.ux.search.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividualPhoto
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

@Composable
fun CallingList(
    list: List<DisplayCallingSearchIndividualPhoto>,
    title: String,
    onIndividualClicked: (individual: DisplayCallingSearchIndividual) -> Unit,
) {
    // An empty list draws nothing, not even the header, so a section with no results takes no
    // space.
    if (list.isNotEmpty()) {
        TextHeader(title)
        list.forEach { individualResult ->
            val individual = individualResult.individual
            // The handler gets the inner individual, not the wrapper, so the caller never receives
            // the thumbnail.
            val modifier = Modifier
                .clickable { onIndividualClicked(individual) }
            ListItem(
                headlineContent = { Text(individual.displayName) },
                leadingContent = {
                    PersonPhoto(
                        individualResult.thumbnail,
                        null,
                        modifier = Modifier.size(40.dp),
                    )
                },
                supportingContent = {
                    Column {
                        // The calling goes above the unit name, each on its own line.
                        Text(individual.calling)
                        Text(individual.unitName)
                    }
                },
                modifier = modifier,
            )
        }
    }
}
