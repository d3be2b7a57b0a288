/*
 * Stores the arguments of a PersonListItem call so invoke can replay it on a given Composer.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class PersonListItemContent(
    val person: TithingDeclarationListEntryUiModel.Person,
    val selected: Boolean,
    val modifier: Modifier,
    val enabled: Boolean,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The stored default value passes through as is, while changed gets its lowest bit set.
        PersonListItem(person, selected, modifier, enabled, composer, AnchoredGroupPath.updateChangedFlags(changed or 1), default)
    }
}
