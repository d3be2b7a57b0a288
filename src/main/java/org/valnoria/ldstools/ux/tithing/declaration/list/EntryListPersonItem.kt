/*
 * Draws one person row. It reads the Person at its index, works out whether that person is the
 * selected one, and wraps a remembered click lambda around PersonListItem. The lambda is cached in
 * the composer's slots and rebuilt only when the callback or the person instance changes.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

internal class EntryListPersonItem(
    val listEntries: LazyPagingItems<TithingDeclarationListEntryUiModel>,
    val index: Int,
    val showSelection: Boolean,
    val selectedUuid: String?,
    val onEntryClicked: Function1<TithingDeclarationListEntryUiModel.Person, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip test as the header row: with changed 16 and an unchanged scope, dirty is 18
        // and a skipping composer skips the row.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val person = listEntries[index] as TithingDeclarationListEntryUiModel.Person
            val selected: Boolean
            if (showSelection) {
                val uuid = person.uuid
                val selectedUuid = selectedUuid
                // selected is true only when selection is shown, a selectedUuid exists and it
                // equals the person's uuid; with showSelection false, even a matching uuid gives
                // false.
                selected = if (selectedUuid == null) false else uuid == selectedUuid
            } else {
                selected = false
            }
            val modifier = with(scope) { Modifier.fillMaxWidth(1.0f).animateItem() }
            composer.startReplaceGroup(2096233370)
            // Using or rather than || makes both change checks run every time, so both slots are
            // always read and later remembered values stay aligned.
            val invalid = composer.changed(onEntryClicked) or composer.changedInstance(person)
            val onEntryClicked = onEntryClicked
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { onEntryClicked.invoke(person) }
                composer.updateRememberedValue(onClick)
            }
            val onPersonClicked = onClick as () -> Unit
            composer.endReplaceGroup()
            PersonListItem(person, selected, modifier.clickable(onClick = onPersonClicked), false, composer, 0, 8)
        }
    }
}
