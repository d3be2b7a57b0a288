/*
 * Draws one directory row for a person by reading the paged item at a fixed index and handing it
 * to Individual at full width. The click callback passes straight through, so the caller decides
 * what a tap on the person does.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

internal class DirectoryListItem(
    private val directoryItems: LazyPagingItems<DirectoryUiModel>,
    private val index: Int,
    private val showPhotos: Boolean?,
    private val onClick: (DirectoryUiModel.Person) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The caller must only use this for an index that holds a Person; any other item type, or
        // an unloaded null placeholder, fails this cast. Reading the index also tells the pager
        // that this position was accessed.
        val person = directoryItems[index] as DirectoryUiModel.Person

        Individual(
            person = person,
            showPhotos = showPhotos == true,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
