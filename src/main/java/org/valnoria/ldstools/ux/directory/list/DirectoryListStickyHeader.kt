/*
 * Draws a full-width text header for the paged directory item at a fixed index, which is meant for
 * a sticky section header in a lazy list.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.ldstools.ui.compose3.TextHeader

internal class DirectoryListStickyHeader(
    private val directoryItems: LazyPagingItems<DirectoryUiModel>,
    private val index: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        (directoryItems[index] as DirectoryUiModel.Header).also { header ->
            TextHeader(
                text = header.text,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
