/*
 * Renders the list entry at an index as a search result row by delegating to SearchItem.
 */
package org.valnoria.ldstools.ux.customlist.edit

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SearchItemContent(
    items: List<Any>,
    uiState: CustomListEditUiState,
    context: Context,
    index: Int
) {
    // Any item here that is not a SearchIndividual makes this cast throw.
    val individual = items[index] as SearchIndividual
    SearchItem(uiState, individual, context)
}
