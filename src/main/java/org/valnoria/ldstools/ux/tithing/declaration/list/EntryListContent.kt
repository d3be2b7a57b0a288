/*
 * Captures the arguments of an EntryList call so invoke can repeat it on the Composer it is given,
 * passing the list state, padding, selection flag and click callback through unchanged.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems

class EntryListContent(
    val items: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    val selectedUuid: String?,
    val modifier: Modifier,
    val lazyGridState: LazyListState,
    val padding: Dp,
    val showSelection: Boolean,
    val onEntryClicked: Function1<TithingDeclarationListEntryUiModel.Person, Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; EntryList gets the saved changed value with its lowest
        // bit forced on.
        EntryList(items, selectedUuid, modifier, lazyGridState, padding, showSelection, onEntryClicked, composer, AnchoredGroupPath.updateChangedFlags(changed or 1))
    }
}
