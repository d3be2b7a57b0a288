/*
 * Renders one titled section of directory search results, or nothing if the list is empty. The
 * section has a header, one clickable row per Person entry and a right-aligned show-more button.
 * Tapping a row passes that Person to onIndividualClicked, and the button calls onShowMoreClicked.
 */
package org.valnoria.ldstools.ux.search.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ux.directory.list.DirectoryUiModel

@Composable
internal fun DirectoryList(
    list: List<DirectoryUiModel>,
    title: String,
    onIndividualClicked: (DirectoryUiModel.Person) -> Unit,
    onShowMoreClicked: () -> Unit,
) {
    // The context is read once here and captured by each row's photo slot, where it builds that
    // person's image request.
    val context = LocalContext.current
    // An empty list emits nothing at all, including the title and the show-more button.
    if (list.isNotEmpty()) {
        TextHeader(title)
        list.forEach {
            // Entries that are not Person are skipped, so a non-empty list with no Person still
            // shows the header and button with no rows.
            if (it is DirectoryUiModel.Person) {
                // A person with no imageRequestBuilder passes null as the photo to PersonPhoto.
                ListItem(
                    headlineContent = { Text(it.name) },
                    modifier = Modifier.clickable { onIndividualClicked(it) },
                    supportingContent = {
                        if (it.subText.isNotEmpty()) {
                            // Each subText string gets its own line, stacked vertically, and an
                            // empty subText leaves the row with no supporting content.
                            Column {
                                it.subText.forEach {
                                    Text(it)
                                }
                            }
                        }
                    },
                    leadingContent = {
                        PersonPhoto(
                            it.imageRequestBuilder?.build(context),
                            null,
                            Modifier.size(40.dp)
                        )
                    }
                )
            }
        }

        // The full-width row with End arrangement pushes the button to the right edge, 8dp in from
        // the end and bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            OutlinedButton(
                onClick = onShowMoreClicked,
                content = {
                    Text(stringResource(R.string.show_more))
                }
            )
        }
    }
}
