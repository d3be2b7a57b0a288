/*
 * Renders one sticky header row of the declaration list by reading the entry at a fixed index from
 * the paging items and showing its text across the full width with item animation.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.ldstools.core.ui.text.TextHeader

internal class EntryListHeaderItem(
    val listEntries: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    val index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // With changed 16 and an unchanged scope, dirty becomes 18, which passes the 0x13 mask
        // test below, so a skipping composer jumps past the header.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Indexing with get, unlike peek, tells Paging the item was accessed, which can start
            // loading nearby pages; the cast throws if the entry is not a Header.
            val header = listEntries[index] as TithingDeclarationListEntryUiModel.Header
            val modifier = with(scope) { Modifier.fillMaxWidth(1.0f).animateItem() }
            TextHeader(header.text, modifier, 0L, composer, 0, 4)
        }
    }
}
