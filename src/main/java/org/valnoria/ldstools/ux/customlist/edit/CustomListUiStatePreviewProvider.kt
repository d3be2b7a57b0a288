/*
 * Builds one fixed CustomListEditUiState for Compose previews. It holds a list named "Hyrule
 * Kingdom" with three sample individuals, an empty search, and no menu items, dialog or snackbar.
 * Every callback is an empty lambda, and each flow is a MutableStateFlow that nothing updates, so
 * the preview shows a static snapshot.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

class CustomListUiStatePreviewProvider : PreviewParameterProvider<CustomListEditUiState> {
    /**
     * Template individual: all identifying fields are blank, zero or null. The list entries are
     * copies that differ only in displayName, so they share identical uuids and ids.
     */
    val individual = DisplayIndividual(
        unitNumber = 0L,
        uuid = "",
        householdUuid = "",
        individualId = 0L,
        preferredName = "",
        displayName = "Zelda",
        sortName = "",
        head = false,
        birthDate = null,
        ageGroup = AgeGroup.UNKNOWN,
        address = null,
        lat = null,
        lng = null,
        sex = null,
        outOfUnit = false,
        priesthoodOffice = null,
        viewPhoto = false,
        proxy = false,
    )
    /**
     * The getter builds a new sequence, state object and item list on every read. It yields one
     * element, so there is exactly one preview variant.
     */
    override val values: Sequence<CustomListEditUiState>
        get() = sequenceOf(
            CustomListEditUiState(
                individualSearchFlow = MutableStateFlow(emptyList()),
                listNameFlow = MutableStateFlow("Hyrule Kingdom"),
                searchTextFlow = MutableStateFlow(""),
                customListItemFlow = MutableStateFlow(
                    mutableStateListOf(
                        DisplayIndividualPhoto(individual = individual, false),
                        DisplayIndividualPhoto(individual = individual.copy(displayName = "Link"), false),
                        DisplayIndividualPhoto(individual = individual.copy(displayName = "Ganondorf"), false),
                    )
                ),
                menuItemsFlow = MutableStateFlow(emptyList()),
                dialogStateFlow = MutableStateFlow(null),
                snackbarFlow = MutableStateFlow(null),
                onSearchTextChanged = {},
                addIndividualToList = {},
                onDragFinished = {},
                onUndoClicked = {},
                onDeleteClicked = { _, _, _ -> },
                dismissSnackBar = {},
            )
        )
}
