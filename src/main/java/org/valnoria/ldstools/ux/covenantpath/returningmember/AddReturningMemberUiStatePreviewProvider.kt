/*
 * Supplies a single fixed sample state for Compose previews, built from five sample members, fixed
 * flows and callbacks that do nothing.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.ui.filter.FilterChipState
import org.valnoria.ldstools.ux.covenantpath.returningmember.sort.AddReturningMemberSortBottomSheetUiState
import org.valnoria.ldstools.ux.directory.list.DirectoryFilterBottomSheetUiState

/**
 * Compose preview tooling reads the values sequence and renders the annotated composable once for
 * each state it yields.
 */
class AddReturningMemberUiStatePreviewProvider : PreviewParameterProvider<AddReturningMemberUiState> {
    /**
     * A getter rather than a stored value, so each read builds a fresh member list, fresh flows
     * and a fresh state object.
     */
    override val values: Sequence<AddReturningMemberUiState>
        get() {
            // Members share households by uuid: both Aldrins use "H", Armstrong and Collins use
            // "Q", and Shepard alone uses "P". The string "Q" is reused as an individual uuid, but
            // the uuid types differ, so the two do not clash. Every member has household order 0,
            // no activities, and a trailing flow that emits only null.
            val memberList = listOf(
                UiModel.Member(
                    IndividualUuid("Q"),
                    IndividualUuid("Q"),
                    HouseholdUuid("H"),
                    unitName = "Aldrin",
                    householdOrder = 0,
                    directoryName = "Aldrin, Buzz",
                    positionNames = listOf("2nd Man on the Moon"),
                    activities = emptyList(),
                    flowOf(null),
                ),
                UiModel.Member(
                    IndividualUuid("R"),
                    IndividualUuid("R"),
                    HouseholdUuid("Q"),
                    unitName = "Armstrong",
                    householdOrder = 0,
                    directoryName = "Armstrong, Neil",
                    positionNames = listOf("1st Man on the Moon"),
                    activities = emptyList(),
                    flowOf(null),
                ),
                UiModel.Member(
                    IndividualUuid("C"),
                    IndividualUuid("C"),
                    HouseholdUuid("Q"),
                    unitName = "Collins",
                    householdOrder = 0,
                    directoryName = "Collins, Michael",
                    positionNames = listOf("Command Module Pilot"),
                    activities = emptyList(),
                    flowOf(null),
                ),
                UiModel.Member(
                    IndividualUuid("A"),
                    IndividualUuid("A"),
                    HouseholdUuid("H"),
                    unitName = "Aldrin",
                    householdOrder = 0,
                    directoryName = "Aldrin, Andrew",
                    positionNames = listOf("Son of Buzz Aldrin"),
                    activities = emptyList(),
                    flowOf(null),
                ),
                UiModel.Member(
                    IndividualUuid("S"),
                    IndividualUuid("S"),
                    HouseholdUuid("P"),
                    unitName = "Shepard",
                    householdOrder = 0,
                    directoryName = "Shepard, Alan",
                    positionNames = listOf("1st American in Space"),
                    activities = emptyList(),
                    flowOf(null),
                ),
            )

            // PagingData.from wraps the whole list as one loaded page, and flowOf emits it once,
            // so the preview needs no pager or data source. The list keeps its written order, with
            // Andrew Aldrin fourth, because nothing here sorts it even though the sort state
            // reports NAME_ASC.
            val membersFlow = flowOf(PagingData.from(memberList))

            // The sequence yields exactly one state, so the preview renders one variant.
            return sequenceOf(
                AddReturningMemberUiState(
                    membersFlow = membersFlow,
                    searchTextFlow = MutableStateFlow(""),
                    chipsFlow = MutableStateFlow(listOf(FilterChipState(true, false, { "Household" }, onClick = {}), (FilterChipState(true, true, { "Heads of household" }, onClick = {})))),
                    bottomSheetUiState = MutableStateFlow(null),
                    shareReturningMembersWithMissionariesEnabled = true,

                    addReturningMemberSortBottomSheetUiState = AddReturningMemberSortBottomSheetUiState(
                        showBottomSheetFlow = MutableStateFlow(false),
                        addReturningMemberSortFlow = MutableStateFlow(DirectorySort.NAME_ASC),
                        customListsFlow = MutableStateFlow(emptyList()),
                        onAddReturningMemberSortChanged = {},
                        onAddCustomListClicked = {},
                        dismissBottomSheet = {},
                    ),

                    directoryFilterBottomSheetUiState = DirectoryFilterBottomSheetUiState(
                        showBottomSheetFlow = MutableStateFlow(false),
                        activitiesFlow = MutableStateFlow(emptyList()),
                        onChipClicked = {},
                        dismissBottomSheet = {},
                    ),

                    onIndividualClicked = {},
                    onSearchTextChanged = {},
                    dismissBottomSheet = {},
                    navigateToIndividualProfile = { _, _ -> },
                    onAddClicked = { _, _ -> },
                )
            )
        }
}
