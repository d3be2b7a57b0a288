/*
 * Supplies one fixed sample state so Compose previews can render the list-selection screen without
 * a view model; every flow is a MutableStateFlow seeded with a constant and every callback does
 * nothing.
 */
package org.valnoria.ldstools.ux.customlist.selection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.mobile.ui.selection.SelectableItems
import org.valnoria.mobile.ui.selection.SelectableItem
import org.valnoria.ldstools.database.member.entities.list.SelectedList

/**
 * Preview tooling renders one preview per element of values, so this yields a single variant.
 */
class CustomListSelectionUiStatePreviewProvider : PreviewParameterProvider<CustomListSelectionUiState> {
    /**
     * A getter rather than an initializer means each read builds a fresh sequence with new flow
     * instances; the sample individual has only a display name, with empty strings, zeros, nulls
     * and false elsewhere.
     */
    override val values: Sequence<CustomListSelectionUiState>
        get() = sequenceOf(
            CustomListSelectionUiState(
                individualFlow = MutableStateFlow(
                    DisplayIndividualPhoto(
                        DisplayIndividual(
                            0L, "", "", 0L, "", "Donkey Kong", "", false, null, AgeGroup.UNKNOWN,
                            null, null, null, null, false, null, false, false,
                        ),
                        false
                    )
                ),
                menuItemsFlow = MutableStateFlow(emptyList()),
                listSelectionsFlow = MutableStateFlow(SelectableItems(emptyList<SelectableItem<SelectedList>>(), 0)),
                dialogStateFlow = MutableStateFlow(null),
                onItemClicked = {},
                onDiscardChanges = {},
                onSave = {},
                onCreateNewListClicked = {},
            )
        )
}
