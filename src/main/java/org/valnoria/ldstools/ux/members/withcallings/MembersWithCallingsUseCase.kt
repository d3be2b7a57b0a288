/*
 * Builds the state for a screen listing members with callings, with a filter that picks which
 * repository section to show and how to group it. The chosen filter lives in one MutableStateFlow.
 * Changing it restarts the repository query. Each row is mapped to a UI model with a photo
 * reference and a formatted time in calling, and a header is inserted wherever the group value
 * changes. The chip list is derived from the same selection, and clicking a chip writes the new
 * filter back into it. Both output flows are state flows in the caller's scope and start as empty
 * lists.
 */
package org.valnoria.ldstools.ux.members.withcallings

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.position.MembersWithCallingsSection
import org.valnoria.ldstools.model.repository.position.PositionRepository
import org.valnoria.ldstools.repo.member.position.MemberWithCalling
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class MembersWithCallingsUseCase @Inject constructor(
    internal val positionRepository: PositionRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val dateUtil: DateUtil,
) {
    /**
     * Starts at NAME. This is instance state, so every invoke on the same instance shares one
     * selection.
     */
    private val selectedFilterFlow = MutableStateFlow(FilterButton.NAME)

    /**
     * The caller's scope owns both returned state flows. The navigate callback only runs when an
     * item is clicked.
     */
    operator fun invoke(coroutineScope: CoroutineScope, navigate: (NavRoute) -> Unit): MembersWithCallingsUiState {
        val individualsFlow =
            selectedFilterFlow.flatMapLatest { selectedFilter ->
                val membersWithCallingsSection = when (selectedFilter) {
                    // Each filter maps to exactly one section. Because this when is exhaustive,
                    // adding a FilterButton fails to compile until it is mapped here and in
                    // getHeaderValue.
                    FilterButton.NAME -> MembersWithCallingsSection.NAME
                    FilterButton.ORGANIZATION -> MembersWithCallingsSection.ORGANIZATION
                    FilterButton.DURATION -> MembersWithCallingsSection.DURATION
                    FilterButton.NOT_SET_APART -> MembersWithCallingsSection.NOT_SET_APART
                }

                // With flatMapLatest, picking a new filter cancels collection of the previous
                // section's flow before the new query's rows arrive.
                positionRepository.findMembersWithCallingForSectionFlow(membersWithCallingsSection)
            }
                .mapLatest { list ->
                    list.map { membersWithCallingsView ->
                        val model = MemberWithCallingUiModel(
                            displayName = membersWithCallingsView.member.displayName,
                            positionName = membersWithCallingsView.member.positionName,
                            individualUuid = membersWithCallingsView.member.individualUuid,
                            householdUuid = membersWithCallingsView.member.householdUuid,
                            unitNumber = membersWithCallingsView.member.unitNumber,
                            thumbnail = getIndividualPhotoRefUseCase(
                                unitNumber = membersWithCallingsView.member.unitNumber,
                                memberUuid = membersWithCallingsView.member.individualUuid,
                            ),
                            timeInCalling = dateUtil.formatYearsMonthsDuration(startDate = membersWithCallingsView.member.activeDate),
                            setApart = membersWithCallingsView.member.setApart,
                            organizationName = membersWithCallingsView.member.organizationName,
                        )
                        // The header is computed from selectedFilterFlow.value when the row is
                        // mapped. The filter that chose this section is not passed in.
                        val headerValue = getHeaderValue(membersWithCallingsView.member)
                        UiModel.Member(value = model, headerValue = headerValue)
                    }.insertSeparators { member1, member2 ->
                        // A header goes before the first item and wherever the header value changes
                        when {
                            // Suppose the header values are A, A, B. Then a Header(A) goes before
                            // the first row and nothing goes between the two A rows. A Header(B)
                            // goes before B. Since member2 is null past the end, no trailing
                            // header is added.
                            member2 == null -> return@insertSeparators null
                            member1 == null -> return@insertSeparators UiModel.Header(member2.headerValue)
                            member1.headerValue != member2.headerValue -> return@insertSeparators UiModel.Header(member2.headerValue)
                            else -> return@insertSeparators null
                        }
                    }
                }
                .stateInDefault(coroutineScope, emptyList())

        // Both filter fields expose the selection read-only through asStateFlow. Only
        // onChipClicked can change it.
        return MembersWithCallingsUiState(
            filterChipsFlow = getFilterChipsFlow(
                coroutineScope = coroutineScope,
                selectedFiltersFlow = selectedFilterFlow.asStateFlow(),
                onChipClicked = { onChipClicked(it) }
            ),
            selectedFiltersFlow = selectedFilterFlow.asStateFlow(),
            individualsFlow = individualsFlow,
            onIndividualClicked = { onIndividualClicked(navigate, it) },
        )
    }

    /**
     * Opens the individual's profile, keyed by the row's unit number and individual uuid.
     */
    private fun onIndividualClicked(navigate: (NavRoute) -> Unit, individual: MemberWithCallingUiModel) {
        navigate(
            IndividualProfileRoute.createRoute(
                unitNumber = individual.unitNumber,
                individualUuid = individual.individualUuid,
            )
        )
    }

    /**
     * A MutableStateFlow ignores a value equal to its current one. So clicking the chip that is
     * already selected triggers no new query.
     */
    private fun onChipClicked(clickedChip: FilterButton) {
        selectedFilterFlow.value = clickedChip
    }

    private fun getHeaderValue(membersWithCallingsView: MemberWithCalling): String =
        when (selectedFilterFlow.value) {
            // The first character is taken as-is, so "Smith" gives "S" and "smith" gives "s",
            // which are separate groups. An empty display name gives an empty header.
            FilterButton.NAME -> membersWithCallingsView.displayName.firstOrNull()?.toString() ?: ""
            // Both of these filters group rows by organization name.
            FilterButton.ORGANIZATION,
            FilterButton.NOT_SET_APART,
                -> membersWithCallingsView.organizationName

            // The header is the same formatted text as the row's timeInCalling, so rows group by
            // identical formatted durations.
            FilterButton.DURATION -> dateUtil.formatYearsMonthsDuration(membersWithCallingsView.activeDate)
        }

    /**
     * Holds the UI-side filter choices, kept separate from the repository's section values.
     */
    enum class FilterButton {
        NAME,
        ORGANIZATION,
        DURATION,
        NOT_SET_APART
    }

    /**
     * Emits four chips in a fixed order, with selected true only for the chip equal to the current
     * filter. Each chip's text is a lambda, so the string resource is resolved during composition.
     * The list is empty until the first mapping runs.
     */
    private fun getFilterChipsFlow(
        coroutineScope: CoroutineScope,
        selectedFiltersFlow: StateFlow<FilterButton?>,
        onChipClicked: (FilterButton) -> Unit,
    ) =
        selectedFiltersFlow
            .mapLatest { selectedFilter ->
                listOf(
                    FilterChipState(
                        false,
                        text = { stringResource(R.string.members_with_callings_name) },
                        selected = selectedFilter == FilterButton.NAME,
                        onClick = { onChipClicked(FilterButton.NAME) }

                    ),
                    FilterChipState(
                        false,
                        text = { stringResource(R.string.members_with_callings_organization) },
                        selected = selectedFilter == FilterButton.ORGANIZATION,
                        onClick = { onChipClicked(FilterButton.ORGANIZATION) }

                    ),
                    FilterChipState(
                        false,
                        text = { stringResource(R.string.members_with_callings_duration) },
                        selected = selectedFilter == FilterButton.DURATION,
                        onClick = { onChipClicked(FilterButton.DURATION) }
                    ),
                    FilterChipState(
                        false,
                        text = { stringResource(R.string.members_with_not_set_apart) },
                        selected = selectedFilter == FilterButton.NOT_SET_APART,
                        onClick = { onChipClicked(FilterButton.NOT_SET_APART) }
                    )
                )
            }
            .stateInDefault(coroutineScope, emptyList())
}
