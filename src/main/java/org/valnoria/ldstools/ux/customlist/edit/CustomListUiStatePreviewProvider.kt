package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Supplies a single edit-screen state for Compose previews; every flow is a fixed MutableStateFlow
 * and every callback a no-op, so interacting in the preview changes nothing.
 */
class CustomListUiStatePreviewProvider : PreviewParameterProvider<CustomListEditUiState> {
    /**
     * Shared base row; the other entries are copies differing only in displayName, so ids and
     * uuids repeat and only the names tell rows apart.
     */
    val individual = DisplayIndividual(
        memberId = 0,
        individualUuid = "",
        unitUuid = "",
        photoMediaItemId = 0,
        sortName = "",
        displayName = "Zelda",
        birthDateString = "",
        isPreferredName = false,
        preferredName = null,
        ageGroup = AgeGroup.UNKNOWN,
        isMember = null,
        isActiveTR = null,
        positions = null,
        phoneNumbers = null,
        isInHouseholdOfCallings = false,
        householdId = null,
        isMeetingAttendee = false,
        isTemplate = false,
    )
    /**
     * A getter, so each read builds a fresh sequence and fresh flows rather than reusing one state
     * across previews.
     */
    override val values: Sequence<CustomListEditUiState>
        get() = sequenceOf(
            CustomListEditUiState(
                stakeUnitFlow = MutableStateFlow(emptyList()),
                customListName = MutableStateFlow("Hyrule Kingdom"),
                memberFilterFlow = MutableStateFlow(""),
                selectedIndividualsFlow = MutableStateFlow(
                    mutableStateListOf(
                        DisplayIndividualPhoto(individual = individual, false),
                        DisplayIndividualPhoto(individual = individual.copy(displayName = "Link"), false),
                        DisplayIndividualPhoto(individual = individual.copy(displayName = "Ganondorf"), false),
                    )
                ),
                memberState = MutableStateFlow(emptyList()),
                nameValidation = MutableStateFlow(null),
                undoSnackbar = MutableStateFlow(null),
                onClickAddIndividual = {},
                onApplyFilterIndividual = {},
                onClickClear = {},
                onClickToggleMeetingInclusion = {},
                onClickDelete = { _, _, _ -> },
                onRestoreUndoedItem = {}
            )
        )
}
