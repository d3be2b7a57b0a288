/*
 * Lays out the text under a person's name in the declaration list. The subtitle always appears.
 * When status and declarer are both known and the caller allows it, a row of two small chips
 * follows, one for status and one for declarer. The chips get their text from
 * PersonListItemStatusText and PersonListItemDeclarerText, and both of those force-unwrap these
 * fields.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.ui.text.InfoChip

@Composable
fun PersonListItemDetails(person: TithingDeclarationListEntryUiModel.Person, showStatus: Boolean) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = person.subtitle,
        )

        // Both null checks guard the !! in the chip text composables. If either field is null, or
        // showStatus is false, only the subtitle is shown.
        if (person.status != null && person.declarer != null && showStatus) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // extraSmall shapes give the chips small rounded corners, so they read as tags and
                // not as buttons.
                InfoChip(
                    { PersonListItemStatusText(person) },
                    shape = MaterialTheme.shapes.extraSmall,
                )

                // Adds a 4 dp gap between the two chips, the same as the row's top padding.
                Spacer(Modifier.size(4.dp))

                InfoChip(
                    { PersonListItemDeclarerText(person) },
                    shape = MaterialTheme.shapes.extraSmall,
                )
            }
        }
    }
}
