/*
 * Builds the filter state for the new-members covenant path summary. Each call creates its own
 * mutable selections for general flags, age, gender, sort and organization, and returns a
 * CovenantPathFilterUiState whose setters write into them. Those selections are merged into one
 * FilterSelectionsData flow, which, together with the shared organization list, drives the chip
 * row and the resolved unit of the chosen organization. All derived StateFlows are started in the
 * caller's background scope, so they live as long as that scope. Chip labels are composable
 * lambdas and resolve their strings only when drawn.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import android.app.Application

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

import org.valnoria.ldstools.core.common.filter.OrganizationFilter
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.mobile.ext.stateInDefault

/**
 * Holds only the Application, which is used to read one string outside a composable call for the
 * combined general chip label.
 */
class GetNewMembersCovenantPathFilterUiStateUseCase(
    private val application: Application,
) {

    /**
     * Each call makes fresh selection state that is not shared, so two calls give two independent
     * filter sets; the caller must keep the returned object rather than call again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        backgroundScope: CoroutineScope,
        observeAllOrganizations: SharedFlow<List<DisplayOrganization>>,
        observeShowFilter: StateFlow<Boolean>,
        showBottomSheet: (CovenantPathFilterBottomSheetType) -> Unit,
        onClearCovenantPathFilters: () -> Unit,
    ): CovenantPathFilterUiState {
        // Starting selections: no general flags, all ages, all genders, all organizations, sorted
        // by most recent baptism.
        val generalSelectedFilters = MutableStateFlow(GeneralFilterSelection())
        val ageSelection = MutableStateFlow(CovenantPathAgeFilter.ALL)
        val genderSelection = MutableStateFlow(CovenantPathGenderFilter.ALL)
        val sortSelection = MutableStateFlow(CovenantPathSort.MOST_RECENTLY_BAPTIZED)
        val organizationSelection = MutableStateFlow(OrganizationFilter.ALL)
        // Resolves the chosen organization to its uuid and unit number by matching the filter's
        // value against each organization's type; when nothing matches, both halves of the pair
        // are null. This flow is not turned into a StateFlow, so it stays cold and reruns for each
        // collector.
        val selectedUnit = organizationSelection
            .combine(observeAllOrganizations) { orgFilter, allOrgs ->
                allOrgs
                    .firstOrNull { it.type == orgFilter.value }
                    .let { org -> org?.uuid to org?.unitNumber }
            }

        // Flattens the five sources into one snapshot; the empty FilterSelectionsData is what
        // readers see before the first combined value.
        val selections = combine(
            generalSelectedFilters,
            ageSelection,
            genderSelection,
            sortSelection,
            organizationSelection,
        ) { highlight, age, gender, sort, org ->
            FilterSelectionsData(
                buildList {
                    // Flags are added in a fixed order that matches GeneralFilters, so the first
                    // entry, which names the general chip, is the earliest set flag in that order;
                    // with missedFourSacrament and optedOut set, the list is
                    // [MISSED_FOUR_SACRAMENT, OPTED_OUT].
                    if (highlight.friendNotIdentified) add(CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED)
                    if (highlight.missedFourSacrament) add(CovenantPathGeneralFilter.MISSED_FOUR_SACRAMENT)
                    if (highlight.unordainiedMales) add(CovenantPathGeneralFilter.UNORDAINIED_MALES)
                    if (highlight.recommendNotIssued) add(CovenantPathGeneralFilter.RECOMMEND_NOT_ISSUED)
                    if (highlight.optedOut) add(CovenantPathGeneralFilter.OPTED_OUT)
                },
                age,
                gender,
                sort,
                org,
            )
        }
            .stateInDefault(backgroundScope, FilterSelectionsData())

        // Each chip's click opens the bottom sheet for its own section.
        val activeFilterChips = getFilterChipsFlow(
            backgroundScope,
            selections,
            observeAllOrganizations,
            { showBottomSheet(CovenantPathFilterBottomSheetType.GENERAL) },
            { showBottomSheet(CovenantPathFilterBottomSheetType.GENDER) },
            { showBottomSheet(CovenantPathFilterBottomSheetType.AGE) },
            { showBottomSheet(CovenantPathFilterBottomSheetType.SORT) },
            { showBottomSheet(CovenantPathFilterBottomSheetType.ORGANIZATION) },
        )

        // Offers one entry per OrganizationFilter in enum order, skipping entries with no matching
        // organization or a null name; mapLatest drops an unfinished mapping when a newer list
        // arrives. The list starts empty until the organizations flow emits.
        val organizationFilterList =
            observeAllOrganizations.mapLatest { allOrganizations ->
                OrganizationFilter.entries.mapNotNull { orgFilter ->
                    allOrganizations
                        .firstOrNull { it.type == orgFilter.value }
                        ?.name
                        ?.let { organizationName ->
                            OrganizationFilterUiModel(orgFilter) { organizationName }
                        }
                }
            }.stateInDefault(backgroundScope, emptyList())

        val activeFilterChipsList = activeFilterChips.stateInDefault(backgroundScope, emptyList())

        // Arguments are positional, so their order must follow the CovenantPathFilterUiState
        // constructor. The general setter uses update so a toggle reads and writes the flags in
        // one atomic step; the organization setter stores the value carried by the picked item.
        return CovenantPathFilterUiState(
            selections,
            activeFilterChipsList,
            organizationFilterList,
            observeShowFilter,
            selectedUnit,
            onClearCovenantPathFilters,
            { filter -> generalSelectedFilters.update { it.toggle(filter) } },
            { ageSelection.value = it },
            { genderSelection.value = it },
            { sortSelection.value = it },
            { organizationSelection.value = it.value },
        )
    }

    /**
     * Rebuilds all five chips whenever the selections or the organization list change; the chips
     * appear in the order general, gender, age, organization, sort.
     */
    private fun getFilterChipsFlow(
        backgroundScope: CoroutineScope,
        selectedFilters: StateFlow<FilterSelectionsData>,
        observeAllOrganizations: Flow<List<DisplayOrganization>>,
        showGeneralFiltersBottomSheet: () -> Unit,
        showGenderFiltersBottomSheet: () -> Unit,
        showAgeFiltersBottomSheet: () -> Unit,
        showSortBottomSheet: () -> Unit,
        showOrganizationFilter: () -> Unit,
    ): StateFlow<List<FilterChipState>> =
        combine(selectedFilters, observeAllOrganizations) { selections, allOrganizations ->
            val (generalFilters, age, gender, sort, orgFilter) = selections
            // Looks up the display organization whose name labels the organization chip.
            val selectedOrganization = allOrganizations.firstOrNull { it.type == orgFilter.value }

            val generalFilterChipState =
                FilterChipState(
                    showDropdown = true,
                    selected = generalFilters.isNotEmpty(),
                    text = {
                        val context = LocalContext.current
                        val contextResources = context.resources
                        when {
                            // With several flags, the chip shows the first label plus a count of
                            // the rest: three flags give 2 as both the plural quantity and the
                            // formatted count, next to the first filter's label. That label is
                            // read through application because it is a format argument, not a
                            // composable call.
                            generalFilters.size > 1 ->
                                contextResources.getQuantityString(
                                    R.plurals.chip_value_plus_count,
                                    generalFilters.size - 1,
                                    application.getString(generalFilters.first().stringId),
                                    generalFilters.size - 1,
                                )

                            // A single flag shows just its label; with none, the chip reads as all
                            // members and is drawn unselected.
                            generalFilters.size == 1 ->
                                stringResource(generalFilters.first().stringId)

                            else ->
                                stringResource(R.string.all_members)
                        }
                    },
                ) { showGeneralFiltersBottomSheet() }

            // The gender and age chips are selected only when their choice is not ALL and then
            // show that choice; otherwise they show the section name.
            val genderFilterChipState =
                FilterChipState(
                    showDropdown = true,
                    selected = gender != CovenantPathGenderFilter.ALL,
                    text = {
                        if (gender != CovenantPathGenderFilter.ALL)
                            stringResource(gender.stringId)
                        else
                            stringResource(R.string.gender)
                    },
                ) { showGenderFiltersBottomSheet() }

            val ageFilterChipState =
                FilterChipState(
                    showDropdown = true,
                    selected = age != CovenantPathAgeFilter.ALL,
                    text = {
                        if (age != CovenantPathAgeFilter.ALL)
                            stringResource(age.stringId)
                        else
                            stringResource(R.string.age)
                    },
                ) { showAgeFiltersBottomSheet() }

            val orgFilterChipState =
                FilterChipState(
                    showDropdown = true,
                    selected = orgFilter != OrganizationFilter.ALL,
                    text = {
                        if (orgFilter == OrganizationFilter.ALL) {
                            stringResource(R.string.organization)
                        } else {
                            // If the organization list has no match for the chosen filter, the
                            // chip label is empty.
                            selectedOrganization?.name ?: ""
                        }
                    },
                ) { showOrganizationFilter() }

            // A sort always applies, so this chip is always drawn selected.
            val sortChipState =
                FilterChipState(
                    showDropdown = true,
                    selected = true,
                    text = {
                        stringResource(sort.stringId)
                    },
                ) { showSortBottomSheet() }

            listOf(
                generalFilterChipState,
                genderFilterChipState,
                ageFilterChipState,
                orgFilterChipState,
                sortChipState,
            )
        }.stateInDefault(backgroundScope, emptyList())

    /**
     * One flag per general filter, all off by default; the state flow holds immutable copies, so
     * each toggle emits a new value.
     */
    data class GeneralFilterSelection(
        val friendNotIdentified: Boolean = false,
        val missedFourSacrament: Boolean = false,
        val unordainiedMales: Boolean = false,
        val recommendNotIssued: Boolean = false,
        val optedOut: Boolean = false,
    ) {
        /** Flips the flag of the filter picked in the sheet; filters of other sections change nothing. */
        fun toggle(filter: CovenantPathGeneralFilter): GeneralFilterSelection = when (filter) {
            CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED -> copy(friendNotIdentified = !friendNotIdentified)
            CovenantPathGeneralFilter.MISSED_FOUR_SACRAMENT -> copy(missedFourSacrament = !missedFourSacrament)
            CovenantPathGeneralFilter.UNORDAINIED_MALES -> copy(unordainiedMales = !unordainiedMales)
            CovenantPathGeneralFilter.RECOMMEND_NOT_ISSUED -> copy(recommendNotIssued = !recommendNotIssued)
            CovenantPathGeneralFilter.OPTED_OUT -> copy(optedOut = !optedOut)
            else -> this
        }
    }

    companion object {

        /**
         * Lists the general filters in the same order that invoke adds their flags.
         */
        internal val GeneralFilters = listOf(
            CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED,
            CovenantPathGeneralFilter.MISSED_FOUR_SACRAMENT,
            CovenantPathGeneralFilter.UNORDAINIED_MALES,
            CovenantPathGeneralFilter.RECOMMEND_NOT_ISSUED,
            CovenantPathGeneralFilter.OPTED_OUT,
        )

        /**
         * Fixed state with empty lists, the filter shown, no resolved unit and no-op callbacks,
         * for use where no live flows exist.
         */
        val exampleUiState =
            CovenantPathFilterUiState(
                MutableStateFlow(FilterSelectionsData()),
                MutableStateFlow(emptyList()),
                MutableStateFlow(emptyList()),
                MutableStateFlow(true),
                flowOf(Pair(null, null)),
                {},
                {},
                {},
                {},
                {},
            )
    }
}
