/*
 * Keeps the filter choices for the teaching covenant path summary and turns them into UI state.
 * Five MutableStateFlows hold the general, age, gender, sort and organization choices. They are
 * combined into one FilterSelectionsData StateFlow, which is then mapped to a single chip whose
 * label summarizes the general filters. The returned CovenantPathFilterUiState exposes these flows
 * along with lambdas that write back into the mutable flows. Each call to invoke creates its own
 * independent state, kept running in the caller's scope.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import android.app.Application
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.core.common.filter.OrganizationFilter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.mobile.ext.stateInDefault

/**
 * The application is used only to resolve the first filter's label when more than one general
 * filter is selected.
 */
class GetTeachingCovenantPathFilterUiStateUseCase(
    private val application: Application
) {

    /**
     * The scope keeps the derived StateFlows running. The two callbacks are not used here; they
     * are invoked by the chip click and by the returned state.
     */
    operator fun invoke(
        scope: CoroutineScope,
        hasRecommendAccessFlow: StateFlow<Boolean>,
        startFilterBottomSheet: (CovenantPathFilterBottomSheetType) -> Unit,
        dismissBottomSheet: () -> Unit,
    ): CovenantPathFilterUiState {

        // The starting state has no general flags set, ALL for age, gender and organization, and
        // most recently baptized as the sort.
        val generalFilterSelectionState =
            MutableStateFlow(GeneralFilterSelection())
        val ageFilterState = MutableStateFlow(CovenantPathAgeFilter.ALL)
        val genderFilterState = MutableStateFlow(CovenantPathGenderFilter.ALL)
        val sortFilterState = MutableStateFlow(CovenantPathSort.MOST_RECENTLY_BAPTIZED)
        val organizationFilterState = MutableStateFlow(OrganizationFilter.ALL)

        // Recombines whenever any of the five flows changes. FilterSelectionsData() serves as the
        // value until the first combination arrives.
        val selectedFilters =
            combine(
                generalFilterSelectionState,
                ageFilterState,
                genderFilterState,
                sortFilterState,
                organizationFilterState,
            ) { generalFilterSelection, ageFilter, genderFilter, selectedSort, organizationFilter ->
                val selectedGeneralFilters = buildList {
                    // The list order comes from these lines, not from tap order. If HELP_NEEDED is
                    // toggled before HAS_BAPTISMAL_DATE, HAS_BAPTISMAL_DATE still comes first.
                    if (generalFilterSelection.hasBaptismalDate) add(CovenantPathGeneralFilter.HAS_BAPTISMAL_DATE)
                    if (generalFilterSelection.notHadLessonWithMember) add(CovenantPathGeneralFilter.NOT_HAD_LESSON_WITH_MEMBER)
                    if (generalFilterSelection.helpNeeded) add(CovenantPathGeneralFilter.HELP_NEEDED)
                    if (generalFilterSelection.friendNotIdentified) add(CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED)
                    if (generalFilterSelection.hasNextAppointment) add(CovenantPathGeneralFilter.HAS_NEXT_APPOINTMENT)
                }
                FilterSelectionsData(
                    selectedGeneralFilters = selectedGeneralFilters,
                    selectedAgeFilter = ageFilter,
                    selectedGenderFilter = genderFilter,
                    selectedSort = selectedSort,
                    selectedOrganization = organizationFilter,
                )
            }.stateInDefault(scope, FilterSelectionsData())

        // mapLatest rebuilds the chip on every new selection. The text lambda runs during
        // composition, which is why it can read LocalContext.
        val chipStates: StateFlow<List<FilterChipState>> = selectedFilters.mapLatest { selectedFilters ->
            listOf(
                FilterChipState(
                    text = {
                        with(LocalContext.current.resources) {
                            when {
                                // With three selected filters, the plural is looked up with
                                // quantity 2 and formatted with the first filter's label and the
                                // number 2.
                                selectedFilters.selectedGeneralFilters.size > 1 -> getQuantityString(
                                    R.plurals.chip_value_plus_count,
                                    selectedFilters.selectedGeneralFilters.size - 1,
                                    application.getString(selectedFilters.selectedGeneralFilters.first().stringId),
                                    selectedFilters.selectedGeneralFilters.size - 1
                                )

                                // A single selection shows that filter's own label. With no
                                // selection, the label falls back to the all_people string.
                                selectedFilters.selectedGeneralFilters.size == 1 -> stringResource(
                                    selectedFilters.selectedGeneralFilters.first().stringId
                                )

                                else -> stringResource(R.string.all_people)
                            }
                        }
                    },
                    showDropdown = true,
                    selected = selectedFilters.selectedGeneralFilters.isNotEmpty(),
                ) {
                    // Tapping the chip asks the caller to open the general section of the filter
                    // sheet.
                    startFilterBottomSheet(CovenantPathFilterBottomSheetType.GENERAL)
                }
            )
        }.stateInDefault(scope, emptyList()).stateInDefault(scope, emptyList())

        val organizationFilterOptions = MutableStateFlow<List<OrganizationFilterUiModel>>(emptyList())

        return CovenantPathFilterUiState(
            filterSelectionsFlow = selectedFilters,
            filterOptionsFlow = chipStates,
            organizationFilterOptionsFlow = organizationFilterOptions,
            hasRecommendAccessFlow = hasRecommendAccessFlow,
            selectedOrganizationUuidAndUnitFlow = MutableStateFlow(null to null),
            dismissBottomSheet = dismissBottomSheet,
            updateGeneralFilterSelection = { filter -> generalFilterSelectionState.update { it.toggle(filter) } },
            updateAgeFilterSelection = { ageFilterState.value = it },
            updateGenderFilterSelection = { genderFilterState.value = it },
        )
    }

    companion object {

        /**
         * The five general filters appear here in the same order the chip list is built.
         */
        val GeneralFilters = listOf(
            CovenantPathGeneralFilter.HAS_BAPTISMAL_DATE,
            CovenantPathGeneralFilter.NOT_HAD_LESSON_WITH_MEMBER,
            CovenantPathGeneralFilter.HELP_NEEDED,
            CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED,
            CovenantPathGeneralFilter.HAS_NEXT_APPOINTMENT,
        )
    }

    /**
     * Holds one flag per general filter. With every flag false, the chip is left unselected.
     */
    data class GeneralFilterSelection(
        val hasBaptismalDate: Boolean = false,
        val notHadLessonWithMember: Boolean = false,
        val helpNeeded: Boolean = false,
        val friendNotIdentified: Boolean = false,
        val hasNextAppointment: Boolean = false,
    ) {
        /** Flips the flag of the filter picked in the sheet; filters of other sections change nothing. */
        fun toggle(filter: CovenantPathGeneralFilter): GeneralFilterSelection = when (filter) {
            // Toggling the same filter twice returns the selection to its starting value.
            CovenantPathGeneralFilter.HAS_BAPTISMAL_DATE -> copy(hasBaptismalDate = !hasBaptismalDate)
            CovenantPathGeneralFilter.NOT_HAD_LESSON_WITH_MEMBER -> copy(notHadLessonWithMember = !notHadLessonWithMember)
            CovenantPathGeneralFilter.HELP_NEEDED -> copy(helpNeeded = !helpNeeded)
            CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED -> copy(friendNotIdentified = !friendNotIdentified)
            CovenantPathGeneralFilter.HAS_NEXT_APPOINTMENT -> copy(hasNextAppointment = !hasNextAppointment)
            else -> this
        }
    }
}
