/*
 * Builds the filter state for the returning-members covenant path summary. Five local mutable
 * flows hold the general, gender, age, organization and sort choices. Combined flows turn those
 * choices into a selection snapshot, the filter chip list, the organization options and the
 * selected organization's uuid and unit number. The update lambdas in the returned state are the
 * only code that writes those flows, so each invoke call gets its own independent set of
 * selections. Chip clicks call showBottomSheet with the matching sheet type, and the sheet sends
 * picks back through those lambdas.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

import android.app.Application
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.core.common.filter.OrganizationFilter
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.MISSED_FOUR_SACRAMENT
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.RECOMMEND_NOT_ISSUED
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.UNORDAINIED_MALES
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.mobile.ext.stateInDefault

/**
 * Uses the Application only to read the first filter's title when the general chip must show more
 * than one selected filter.
 */
class GetReturningMembersCovenantPathFilterUiStateUseCase(
    private val application: Application,
) {

    /**
     * Each call creates new backing flows and starts derived flows in the given scope. Selections
     * made through one returned state are therefore never seen by another.
     */
    operator fun invoke(
        scope: CoroutineScope,
        organizationsFlow: Flow<List<DisplayOrganization>>,
        hasRecommendAccessFlow: StateFlow<Boolean>,
        showBottomSheet: (CovenantPathFilterBottomSheetType) -> Unit,
        dismissBottomSheet: () -> Unit,
    ): CovenantPathFilterUiState {
        // Starts with every flag false, so the general chip first shows the all-members text and
        // is unselected.
        val generalFiltersFlow = MutableStateFlow(GeneralFilterSelection())
        val genderFilterFlow = MutableStateFlow(CovenantPathGenderFilter.ALL)
        // The chip and selections read this local age flow; hasRecommendAccessFlow is only passed
        // through to the UI state.
        val selectedAgeFilterFlow = MutableStateFlow(CovenantPathAgeFilter.ALL)
        // Stores the OrganizationFilter itself. The update lambda receives an
        // OrganizationFilterUiModel and keeps only its value.
        val organizationFilterFlow = MutableStateFlow(OrganizationFilter.ALL)
        // No lambda in the returned state writes this flow, so the sort in the snapshot stays at
        // this initial value.
        val sortFlow = MutableStateFlow(CovenantPathSort.MOST_RECENTLY_BAPTIZED)

        // Picks the first organization whose type equals the filter's value. When none matches,
        // for example before the list loads, both parts of the pair are null. This flow is not
        // converted to a StateFlow, so it recomputes for each collector whenever either the filter
        // or the list changes.
        val selectedOrganizationUuidAndUnitFlow = organizationFilterFlow
            .combine(organizationsFlow) { filter, organizations ->
                val selectedOrganization = organizations.firstOrNull { it.type == filter.value }
                selectedOrganization?.uuid to selectedOrganization?.unitNumber
            }

        // Joins all five choices into one snapshot, with the general flags turned into a list in
        // fixed order. Collectors see FilterSelectionsData() until the combine first emits.
        val filterSelectionsFlow = combine(
            generalFiltersFlow,
            selectedAgeFilterFlow,
            genderFilterFlow,
            sortFlow,
            organizationFilterFlow,
        ) { general, age, gender, sort, organization ->
            FilterSelectionsData(
                selectedGeneralFilters = with(GeneralFilterSelection) { general.toGeneralFilters() },
                selectedAgeFilter = age,
                selectedGenderFilter = gender,
                selectedSort = sort,
                selectedOrganization = organization,
            )
        }.stateInDefault(scope, FilterSelectionsData())

        // Produces four chips in the order general, gender, organization, age. Sort has no chip.
        // Every chip rebuilds whenever the snapshot or the organization list changes.
        val filterChipsFlow = combine(
            filterSelectionsFlow,
            organizationsFlow,
        ) { data, organizations ->
            val (generalFilters, age, gender, _, organization) = data
            val selectedOrganization = organizations.firstOrNull { it.type == organization.value }

            listOf(
                FilterChipState(
                    true,
                    text = {
                        val resources = LocalContext.current.resources
                        when (generalFilters.size) {
                            0 -> stringResource(R.string.all_members)
                            1 -> stringResource(generalFilters.first().stringId)
                            else -> {
                                // Worked example: with friendNotIdentified and recommendNotIssued
                                // set, the first title is FRIEND_NOT_IDENTIFIED's string and
                                // remainingTitles is 1. That count both picks the plural form and
                                // fills the second format argument.
                                val firstFilterTitle = application.getString(generalFilters.first().stringId)
                                val remainingTitles = generalFilters.size - 1
                                resources.getQuantityString(
                                    R.plurals.chip_value_plus_count,
                                    remainingTitles,
                                    firstFilterTitle,
                                    remainingTitles,
                                )
                            }
                        }
                    },
                    selected = generalFilters.isNotEmpty(),
                    onClick = { showBottomSheet(CovenantPathFilterBottomSheetType.GENERAL) },
                ),
                FilterChipState(
                    true,
                    text = { stringResource(gender.takeUnless { it == CovenantPathGenderFilter.ALL }?.stringId ?: R.string.gender) },
                    selected = gender != CovenantPathGenderFilter.ALL,
                    onClick = { showBottomSheet(CovenantPathFilterBottomSheetType.GENDER) },
                ),
                FilterChipState(
                    true,
                    text = {
                        when (organization) {
                            // When ALL is not picked but the list has no organization of the
                            // chosen type, the chip shows empty text while still marked selected.
                            OrganizationFilter.ALL -> stringResource(R.string.organization)
                            else -> selectedOrganization?.name ?: ""
                        }
                    },
                    selected = organization != OrganizationFilter.ALL,
                    onClick = { showBottomSheet(CovenantPathFilterBottomSheetType.ORGANIZATION) },
                ),
                FilterChipState(
                    true,
                    text = {
                        val age = age.takeUnless { it == CovenantPathAgeFilter.ALL }?.let { stringResource(it.stringId) }
                            ?: stringResource(R.string.age)
                        age
                    },
                    selected = age != CovenantPathAgeFilter.ALL,
                    onClick = { showBottomSheet(CovenantPathFilterBottomSheetType.AGE) },
                ),
            )
        }.stateInDefault(scope, listOf())

        // Keeps only the OrganizationFilter entries whose value matches a loaded organization's
        // type, in enum order, and labels each with that organization's name. mapLatest cancels
        // work for a list that a newer list has replaced.
        val organizationFiltersFlow = organizationsFlow.mapLatest { organizations ->
            OrganizationFilter.entries
                .mapNotNull { filter ->
                    val organizationName = organizations.find { it.type == filter.value }?.name ?: return@mapNotNull null
                    OrganizationFilterUiModel(
                        value = filter,
                        text = { organizationName }
                    )
                }
        }.stateInDefault(scope, listOf())

        // The returned state gives the UI read-only flows plus the lambdas that mutate the private
        // backing flows.
        return CovenantPathFilterUiState(
            filterSelectionsFlow = filterSelectionsFlow,
            filterOptionsFlow = filterChipsFlow.stateInDefault(scope, listOf()),
            organizationFilterOptionsFlow = organizationFiltersFlow,
            hasRecommendAccessFlow = hasRecommendAccessFlow,
            selectedOrganizationUuidAndUnitFlow = selectedOrganizationUuidAndUnitFlow,
            dismissBottomSheet = dismissBottomSheet,
            updateGeneralFilterSelection = { filter ->
                generalFiltersFlow.update { it.toggle(filter) }
            },
            updateAgeFilterSelection = { filter ->
                selectedAgeFilterFlow.update { filter }
            },
            updateGenderFilterSelection = { filter ->
                genderFilterFlow.update { filter }
            },
            updateOrganizationFilterSelection = { filter ->
                organizationFilterFlow.update { filter.value }
            },
        )
    }

    /**
     * Keeps one flag per general filter, so toggling is a copy with one boolean flipped. Equal
     * selections compare equal, so the MutableStateFlow skips an update that leaves the flags
     * unchanged.
     */
    data class GeneralFilterSelection(
        val friendNotIdentified: Boolean = false,
        val missedFourSacrament: Boolean = false,
        val unordainiedMales: Boolean = false,
        val recommendNotIssued: Boolean = false,
    ) {
        /** Flips the flag of the filter picked in the sheet; filters of other sections change nothing. */
        fun toggle(filter: CovenantPathGeneralFilter): GeneralFilterSelection = when (filter) {
            FRIEND_NOT_IDENTIFIED -> copy(friendNotIdentified = !friendNotIdentified)
            MISSED_FOUR_SACRAMENT -> copy(missedFourSacrament = !missedFourSacrament)
            UNORDAINIED_MALES -> copy(unordainiedMales = !unordainiedMales)
            RECOMMEND_NOT_ISSUED -> copy(recommendNotIssued = !recommendNotIssued)
            else -> this
        }

        companion object {
            /**
             * Lists the set filters in this fixed order, whatever order they were toggled in. This
             * order decides whose title the general chip shows first.
             */
            fun GeneralFilterSelection.toGeneralFilters(): List<CovenantPathGeneralFilter> = buildList {
                if (friendNotIdentified) add(FRIEND_NOT_IDENTIFIED)
                if (missedFourSacrament) add(MISSED_FOUR_SACRAMENT)
                if (unordainiedMales) add(UNORDAINIED_MALES)
                if (recommendNotIssued) add(RECOMMEND_NOT_ISSUED)
            }
        }
    }

    companion object {
        /**
         * The four general filters, listed in the same order that toGeneralFilters uses.
         */
        internal val GeneralFilters = listOf(
            FRIEND_NOT_IDENTIFIED,
            MISSED_FOUR_SACRAMENT,
            UNORDAINIED_MALES,
            RECOMMEND_NOT_ISSUED,
        )
        /**
         * A fixed list of ALL plus two organization entries. Unlike organizationFiltersFlow, it
         * does not depend on which organizations are loaded.
         */
        internal val OrganizationFilters: List<OrganizationFilter> = listOf(
            OrganizationFilter.ALL,
            OrganizationFilter.RELIEF_SOCIETY,
            OrganizationFilter.ELDER_QUORUM
        )
        /**
         * Age choices with ALL first. ALL is the value that leaves the age chip unselected and
         * showing the plain age label.
         */
        internal val AgeFilters = listOf(
            CovenantPathAgeFilter.ALL,
            CovenantPathAgeFilter.EIGHTEEN_TO_THIRTY,
            CovenantPathAgeFilter.THIRTYONE_TO_FOUTYFIVE,
            CovenantPathAgeFilter.FOURTYSIX_TO_FIFTYNINE,
            CovenantPathAgeFilter.SIXTY_PLUS,
        )
    }
}
