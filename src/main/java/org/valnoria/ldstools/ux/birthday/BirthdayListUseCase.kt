/*
 * Builds the birthday list screen state from organization and member data. Each call to invoke
 * creates its own selection and bottom-sheet flows, derives the organization list with a synthetic
 * all-members entry at the front, and feeds these into three pipelines: the member list with
 * section headers, the filter chips, and the organization filter options. The organizations flow
 * has to be built first because the other pipelines read it, and orgFilter has to exist before the
 * chips flow because the chips reuse its options flow. User callbacks only write to the shared
 * MutableStateFlows, and the derived flows react to those changes.
 */
package org.valnoria.ldstools.ux.birthday

import android.app.Application
import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import java.time.MonthDay

/**
 * Stateless apart from injected dependencies; all per-screen state lives in the flows created by
 * invoke, so separate invocations do not share selections.
 */
class BirthdayListUseCase @Inject constructor(
    private val organizationRepository: OrganizationRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val unitRepository: UnitRepository,
    private val dateUtil: DateUtil,
    private val application: Application,
    private val analytics: Analytics,
) {

    /**
     * Returns a fresh UI state whose derived flows are held in coroutineScope, so they stay active
     * only as long as that scope does; navigate is called only when an individual is tapped.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
    ): BirthdayListUiState {
        // Defaults are the all-members filter and date sort, which match the chip shown as
        // selected on first display.
        val selectedFilterChipFlow = MutableStateFlow(FilterChip.ALL)
        val selectedSortChipFlow = MutableStateFlow(SortChip.DATE)

        // Filled as a side effect of the display pipeline, so it carries the same individuals as
        // the display list but without any header entries.
        val individualFlow = MutableStateFlow<List<IndividualUiModel>>(listOf())

        val organizationsFlow: StateFlow<List<DisplayOrganization>> = organizationRepository.findTopLevelBirthdayOrgsFlow()
            .mapLatest { list ->
                list.toMutableList().apply {
                    // The all-members entry goes at index 0 under the report unit number, so a
                    // lookup by type FilterChip.ALL.value finds it like a real organization.
                    add(0, getAllMembers(unitRepository.getCurrentReportUnitNumber()))
                }
            }
            .stateInDefault(coroutineScope, arrayListOf())

        // Emits Loading until the first combined organization, filter and sort values produce
        // data.
        val displayIndividualsFlow = getDisplayIndividualsFlow(
            organizationsFlow,
            selectedFilterChipFlow,
            selectedSortChipFlow,
            individualFlow,
        ).stateInDefault(coroutineScope, BirthdayListState.Loading)

        // A null value means no sheet is shown; a non-null value is the sheet currently open.
        val bottomSheetUiStateFlow = MutableStateFlow<BirthdayListBottomSheetUiState?>(null)

        // Selecting an option updates the filter, logs the chosen type string and then closes the
        // sheet, in that order.
        val orgFilter = BirthdayListBottomSheetUiState.OrgFilter(
            filterOptionsFlow = getFilterOptionsFlow(coroutineScope, organizationsFlow),
            selectedFilterChipFlow = selectedFilterChipFlow,
            onFilterSelected = { choice ->
                selectedFilterChipFlow.value = choice

                analytics.logEvent(
                    "Birthday Organization Selected",
                    attributes = Analytics.BirthdayOrgSelected.getParams(selectedFilterChipFlow.value.value),
                )

                bottomSheetUiStateFlow.value = null
            },
        )

        // The filter chip opens the sheet through compareAndSet from null, so tapping it while a
        // sheet is already showing changes nothing.
        val filterChipsFlow = getFilterChipsFlow(
            coroutineScope = coroutineScope,
            filterChipSelection = selectedFilterChipFlow,
            sortChipSelection = selectedSortChipFlow,
            organizationFlow = organizationsFlow,
            dropDownFilterOptionsFlow = orgFilter.filterOptionsFlow,
            onSortChipClicked = { chipClicked ->
                selectedSortChipFlow.value = chipClicked

                analytics.logEvent(
                    "Birthday Sort Changed",
                    attributes = Analytics.BirthdaySortChanged.getParams(chipClicked.value.toString()),
                )
            },
            onFilterChipClicked = {
                bottomSheetUiStateFlow.compareAndSet(expect = null, update = orgFilter)
            },
            setSelectedDefault = {
                selectedFilterChipFlow.value = FilterChip.ALL
            },
        )

        // Additional info below each name is shown only in date sort; the initial value is false
        // until the first mapping runs.
        val isDateSortFlow = selectedSortChipFlow.mapLatest { it == SortChip.DATE }.stateInDefault(coroutineScope, false)

        val bottomSheetStateFlow = bottomSheetUiStateFlow.asStateFlow()

        // onBottomSheetDismissed clears the sheet only if it still holds the state being
        // dismissed, so a late dismissal cannot close a sheet opened after it.
        return BirthdayListUiState(
            displayIndividualsFlow = displayIndividualsFlow,
            individualsFlow = individualFlow,
            filterChipsFlow = filterChipsFlow,
            bottomSheetUiStateFlow = bottomSheetStateFlow,
            showAdditionalInfoFlow = isDateSortFlow,
            onIndividualClicked = { individual ->
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.unitNumber,
                        individualUuid = individual.individualUuid,
                    ),
                )
            },
            onBottomSheetDismissed = { currentState ->
                bottomSheetUiStateFlow.compareAndSet(expect = currentState, update = null)
            },
        )
    }

    /**
     * Flow of control: any change to organizations, filter or sort re-queries the repository, maps
     * rows to UI models, publishes them to individualFlow, then wraps them and inserts section
     * headers for the current sort.
     */
    private fun getDisplayIndividualsFlow(
        organizationFlow: StateFlow<List<DisplayOrganization>>,
        filterChipSelection: MutableStateFlow<FilterChip>,
        sortChipSelection: MutableStateFlow<SortChip>,
        individualFlow: MutableStateFlow<List<IndividualUiModel>>,
    ): Flow<BirthdayListState.Data> {
        // The three inputs are bundled into a Triple so flatMapLatest can drop an in-flight query
        // as soon as any input changes.
        return combine(
            organizationFlow,
            filterChipSelection,
            sortChipSelection,
        ) { organizations, filterChip, sortChip ->
            Triple(organizations, filterChip, sortChip)
        }
            .flatMapLatest { (organizations, filterChip, sortChip) ->
                val filteredOrg = organizations.firstOrNull { it.type == filterChip.value }
                // When no organization matches the filter type, unit number 0 and a null
                // organization id are passed through unchanged.
                when (sortChip) {
                    SortChip.DATE -> organizationRepository.findAllOrgsMembersOrderByBirthDateFlow(
                        unitNumber = filteredOrg?.unitNumber ?: 0L,
                        orgUuid = filteredOrg?.uuid,
                    )

                    SortChip.AGE -> organizationRepository.getAllOrgsMembersOrderByAgeFlow(
                        unitNumber = filteredOrg?.unitNumber ?: 0L,
                        orgUuid = filteredOrg?.uuid,
                    )
                }
            }
            .mapLatest { (unit, individuals) ->
                individuals.map {
                    // Built per individual from the unit returned with the query, so the
                    // stake-unit check applies to the whole result set.
                    val bottomText = getAdditionalInfo(it.individual, unit)

                    // Age and thumbnail reference are computed here per row, so they are evaluated
                    // again whenever the query re-emits.
                    IndividualUiModel(
                        displayName = it.individual.displayName,
                        individualUuid = it.individual.uuid,
                        householdUuid = it.individual.householdUuid,
                        unitNumber = it.individual.unitNumber,
                        birthDate = it.individual.birthDate,
                        birthDay = it.birthDay,
                        age = dateUtil.getAge(it.individual.birthDate),
                        thumbnail = getIndividualPhotoRefUseCase(it.individual.unitNumber, it.individual.individualUuid),
                        lat = it.individual.lat,
                        lng = it.individual.lng,
                        address = it.individual.address,
                        additionalInfo = bottomText,
                    )
                }
            }
            .onEach { individualFlow.value = it }
            .mapLatest { it.map { ind -> DisplayIndividualUiModel.Individual(ind) } }
            .flatMapLatest { individuals ->
                sortChipSelection.mapLatest { sortChip ->
                    individuals.insertSeparators { before, after ->
                        when (sortChip) {
                            // A date header goes before the first row and wherever the birthday
                            // changes; for birthdays Mar 3, Mar 3, Mar 5 this yields header, two
                            // rows, header, one row. With no following row, no separator is
                            // produced.
                            SortChip.DATE -> after?.let {
                                when {
                                    // Always return a header for the first item
                                    before == null -> {
                                        DisplayIndividualUiModel.DateHeader(
                                            birthDay = after.value.birthDay,
                                            text = getHeaderText(after.value.birthDay),
                                        )
                                    }

                                    // Return a header when the section changes
                                    before.value.birthDay != after.value.birthDay -> {
                                        DisplayIndividualUiModel.DateHeader(
                                            birthDay = after.value.birthDay,
                                            text = getHeaderText(after.value.birthDay),
                                        )
                                    }

                                    else -> null
                                }
                            }

                            SortChip.AGE -> {
                                // Sections compare bucket ids, not raw ages: ages 20 and 25 both
                                // map to 19, so no header goes between them, while 16 and 17 each
                                // keep their own id and do get one.
                                val beforeId = getHeaderId(before)
                                val afterId = getHeaderId(after)
                                // The header label uses the age of the row after the boundary, so
                                // each header describes the section it opens.
                                val age = dateUtil.getAge(after?.value?.birthDate)

                                after?.let {
                                    when {
                                        // Always return a header for the first item
                                        before == null -> {
                                            DisplayIndividualUiModel.AgeHeader(
                                                valueRes = getHeader(age),
                                                age = age,
                                            )
                                        }

                                        // Return a header when the section changes
                                        beforeId != afterId -> {
                                            // Same header as for the first row, produced whenever
                                            // the bucket id changes between neighbours.
                                            DisplayIndividualUiModel.AgeHeader(
                                                valueRes = getHeader(age),
                                                age = age,
                                            )
                                        }

                                        else -> null
                                    }
                                }
                            }
                        }
                    }
                }.mapLatest { data -> BirthdayListState.Data(data) }
            }
    }

    /**
     * The date and age sort chips are always present; the organization dropdown chip appears only
     * when there is more than one filter option, because the all-members option alone leaves
     * nothing to choose between.
     */
    private fun getFilterChipsFlow(
        coroutineScope: CoroutineScope,
        filterChipSelection: StateFlow<FilterChip>,
        sortChipSelection: StateFlow<SortChip>,
        organizationFlow: StateFlow<List<DisplayOrganization>>,
        dropDownFilterOptionsFlow: StateFlow<List<OrganizationFilterUiModel>>,
        onSortChipClicked: (SortChip) -> Unit,
        onFilterChipClicked: () -> Unit,
        setSelectedDefault: () -> Unit,
    ) = combine(
        filterChipSelection,
        sortChipSelection,
        organizationFlow,
        dropDownFilterOptionsFlow,
    ) { selectedFilterChip, selectedSortChip, organization, filterOptions ->
        listOfNotNull(
            FilterChipState(
                showDropdown = false,
                selected = selectedSortChip == SortChip.DATE,
                text = { stringResource(SortChip.DATE.value) },
                onClick = { onSortChipClicked(SortChip.DATE) },
            ),
            FilterChipState(
                showDropdown = false,
                selected = selectedSortChip == SortChip.AGE,
                text = { stringResource(SortChip.AGE.value) },
                onClick = { onSortChipClicked(SortChip.AGE) },
            ),
            if (filterOptions.size > 1) {
                // If the selected type has no matching organization, the chip falls back to the
                // generic "all" string.
                val filteredOrg = organization.firstOrNull { it.type == selectedFilterChip.value }
                FilterChipState(
                    showDropdown = true,
                    selected = selectedFilterChip != FilterChip.ALL,
                    text = { filteredOrg?.name ?: stringResource(R.string.all) },
                    onClick = onFilterChipClicked,
                )
            } else {
                // Resets the filter when the dropdown is hidden; because StateFlow ignores
                // assigning an equal value, this does not trigger another combine pass once the
                // filter is already ALL.
                setSelectedDefault()
                null
            },
        )
    }
        .stateInDefault(coroutineScope, emptyList())

    /**
     * Options follow FilterChip declaration order and include only types that appear in the
     * organization list, so the prepended all-members entry always contributes the ALL option once
     * organizations have loaded.
     */
    private fun getFilterOptionsFlow(
        coroutineScope: CoroutineScope,
        organizationFlow: StateFlow<List<DisplayOrganization>>,
    ) = organizationFlow.mapLatest { organizations ->
        FilterChip.values()
            .mapNotNull { filterChip ->
                organizations.firstOrNull {
                    it.type == filterChip.value
                }?.name?.let { name ->
                    OrganizationFilterUiModel(
                        value = filterChip,
                        text = { name },
                    )
                }
            }
    }
        .stateInDefault(coroutineScope, emptyList())

    /**
     * The display name comes from string resources, so it follows the application's current locale
     * when the organization list is rebuilt.
     */
    private fun getAllMembers(unitNumber: Long): DisplayOrganization {
        val name = application.getString(R.string.all_members)
        return DisplayOrganization("", unitNumber, name, FilterChip.ALL.value)
    }

    /**
     * The first line is the formatted birth date; the unit name goes on a second line only for
     * stake units, and a null unit gives the date alone.
     */
    private fun getAdditionalInfo(individual: BirthdayIndividual, unit: ChurchUnit?) = buildString {
        append(dateUtil.formatBirthdayText(individual.birthDate, false, false))

        unit?.let {
            if (unit.isStakeUnit) {
                appendLine()
                append(individual.unitName)
            }
        }
    }

    /**
     * Each value holds the organization type string that is matched against
     * DisplayOrganization.type in the lookups above.
     */
    enum class FilterChip(val value: String) {
        ALL("ALL_MEMBERS"),
        ELDER_QUORUM("ELDERS_QUORUM"),
        RELIEF_SOCIETY("RELIEF_SOCIETY"),
        AARONIC_PRIESTHOOD("AARONIC_PRIESTHOOD_QUORUMS"),
        YOUNG_WOMEN("YOUNG_WOMEN"),
        PRIMARY("PRIMARY"),
    }

    /**
     * Each value holds the string resource used as that sort chip's label.
     */
    enum class SortChip(@StringRes val value: Int) {
        DATE(R.string.date), AGE(R.string.age)
    }

    /**
     * Boundaries shared by getHeaderId and getHeader, which must stay in step or headers would
     * show labels that do not match their sections.
     */
    companion object {
        private const val AGE_0 = 0
        private val YOUTH_RANGE = 1..17
        private const val AGE_18 = 18
        private val YOUNG_ADULT_RANGE = 18..30
        private const val AGE_19 = 19
        private const val AGE_31 = 31
    }

    /**
     * Maps an age to a section id: null gives -1, 0 gives 0, 1 to 17 give the age itself (one
     * section per year), 18 to 30 give 19, and anything else gives 31. For example, age 18 gives
     * 19.
     */
    private fun getHeaderId(individual: DisplayIndividualUiModel.Individual?): Int {
        val age = dateUtil.getAge(individual?.value?.birthDate)
        return when {
            age == null -> -1
            age == AGE_0 -> AGE_0
            age in YOUTH_RANGE -> age
            age in YOUNG_ADULT_RANGE -> AGE_19
            else -> AGE_31
        }
    }

    /**
     * Uses the same branch order as getHeaderId, so every id produced there maps to one label
     * here; age_x is the per-year label for ages 1 to 17.
     */
    @StringRes
    private fun getHeader(age: Int?): Int {
        return when {
            age == null -> R.string.age_hidden
            age == AGE_0 -> R.string.age_infant
            age in YOUTH_RANGE -> R.string.age_x
            age in YOUNG_ADULT_RANGE -> R.string.age_18_30
            else -> R.string.age_31_older
        }
    }

    /**
     * A null birthday produces the "unknown" label; otherwise the month-day is formatted with both
     * flags set to true.
     */
    private fun getHeaderText(birthDay: MonthDay?): String {
        if (birthDay == null) {
            return application.getString(R.string.unknown)
        }
        return dateUtil.formatBirthdayText(birthDay, true, true)
    }
}
