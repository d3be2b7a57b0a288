/*
 * Fills a lazy list scope with one row per paged item, choosing the row kind from the item's type.
 * Header entries become sticky headers, Person entries become clickable rows, and entries not yet
 * loaded become placeholders. Each real row gets its own EntryListHeaderItem or
 * EntryListPersonItem bound to the item's index, which reads the data again when it is drawn.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems

class EntryListItems(
    val items: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    val showSelection: Boolean,
    val selectedUuid: String?,
    val onEntryClicked: Function1<TithingDeclarationListEntryUiModel.Person, Unit>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(content: LazyListScope) {
        val itemCount = items.itemCount
        for (i in 0 until itemCount) {
            // peek reads without signalling access, so building the list does not by itself
            // trigger page loads.
            val model = items.peek(i)
            if (model is TithingDeclarationListEntryUiModel.Header) {
                // adapterId becomes the lazy item key, so it must be unique across the whole list;
                // placeholders get no key and are identified by position.
                val adapterId = model.adapterId
                val header = EntryListHeaderItem(items, i)
                content.stickyHeader(adapterId, "Header", composableLambdaInstance(-281028101, true, header))
            } else if (model is TithingDeclarationListEntryUiModel.Person) {
                val adapterId = model.adapterId
                val person = EntryListPersonItem(items, i, showSelection, selectedUuid, onEntryClicked)
                content.item(adapterId, "ListItem", composableLambdaInstance(-305207147, true, person))
            } else {
                if (model != null) {
                    throw NoWhenBranchMatchedException()
                }
                // Entry not loaded yet
                content.item(contentType = "PlaceHolder", content = `ComposableSingletons$TithingDeclarationListScreenKt`.lambda_3)
            }
        }
    }
}
