/*
 * Builds the screen state for members without callings, narrowed by sex filter chips and grouped
 * under age group headers. The chip selection lives in one MutableStateFlow owned by the use case
 * instance, so every call of invoke on the same instance reads and writes the same selection. Each
 * selection change re-runs the repository query, maps the rows to member models with thumbnails
 * and inserts headers. A chip click toggles the selection, which also rebuilds the chip list; both
 * results are StateFlows in the caller's scope.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.position.PositionRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class MembersWithoutCallingsUseCase @Inject constructor(
    private val positionRepository: PositionRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {
    /**
     * Holds no duplicates, because onChipClicked only adds a chip that is absent; the list order
     * follows click order.
     */
    private val selectedFiltersFlow = MutableStateFlow<List<FilterButton>>(emptyList())

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
    ): MembersWithoutCallingsUiState {
        // flatMapLatest drops the previous repository flow whenever the selection changes, so only
        // the newest query feeds the list. An empty selection and a selection of both chips each
        // pass null as sex.
        val membersWithoutCallings = selectedFiltersFlow.flatMapLatest { selectedFilters ->
            // Filter by sex only when exactly one chip is selected
            val sex = if (selectedFilters.size == 1) {
                when (selectedFilters.first()) {
                    FilterButton.MALE -> Sex.MALE
                    FilterButton.FEMALE -> Sex.FEMALE
                }
            } else {
                null
            }
            positionRepository.findMembersWithoutCallingForSexFlow(sex)
        }
            .mapLatest { list ->
                list.map { membersWithoutCallingsView ->
                    UiModel.Member(
                        MemberWithoutCallingUiModel(
                            displayName = membersWithoutCallingsView.member.displayName,
                            individualUuid = membersWithoutCallingsView.individualUuid,
                            householdUuid = membersWithoutCallingsView.householdUuid,
                            unitNumber = membersWithoutCallingsView.unitNumber,
                            ageGroup = membersWithoutCallingsView.ageGroup,
                            thumbnail = getIndividualPhotoRefUseCase(
                                unitNumber = membersWithoutCallingsView.member.unitNumber,
                                memberUuid = membersWithoutCallingsView.individualUuid,
                            ),
                        )
                    )
                }
            }
            .mapLatest {
                // Insert an age group header before the first member of each group
                it.insertSeparators { prev: UiModel.Member?, next: UiModel.Member? ->
                    if (next != null && (prev == null || prev.value.ageGroup != next.value.ageGroup)) {
                        // Only adjacent members are compared, so a repeated group gets a second
                        // header unless the query returns members ordered by age group; for
                        // example ADULT, YOUTH, ADULT yields three headers.
                        UiModel.Header(getHeaderValue(next.value))
                    } else {
                        null
                    }
                }
            }
            .stateInDefault(coroutineScope, initialValue = emptyList())

        // Both flows start as empty lists until their first mapped value arrives in the given
        // scope.
        return MembersWithoutCallingsUiState(
            filterChipsFlow = getFilterChipsFlow(
                coroutineScope = coroutineScope,
                selectedFiltersFlow = selectedFiltersFlow.asStateFlow(),
                onChipClicked = { onChipClicked(it) }
            ),
            selectedFiltersFlow = selectedFiltersFlow,
            individualsFlow = membersWithoutCallings,
            onIndividualClicked = {
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = it.unitNumber,
                        individualUuid = it.individualUuid
                    )
                )
            },
        )
    }

    /**
     * Called from the chip onClick lambdas built in getFilterChipsFlow.
     */
    private fun onChipClicked(clickedChip: FilterButton) {
        // Toggles membership, e.g. [MALE] plus a FEMALE click becomes [MALE, FEMALE], and a second
        // FEMALE click returns to [MALE].
        selectedFiltersFlow.value = if (selectedFiltersFlow.value.contains(clickedChip)) {
            selectedFiltersFlow.value.minus(clickedChip)
        } else {
            selectedFiltersFlow.value.plus(clickedChip)
        }
    }

    /**
     * Any age group other than ADULT or YOUTH, including null if the type allows it, falls to the
     * unknown label.
     */
    @StringRes
    internal fun getHeaderValue(membersWithoutCallingsView: MemberWithoutCallingUiModel): Int =
        when (membersWithoutCallingsView.ageGroup) {
            AgeGroup.ADULT -> R.string.members_without_callings_adult
            AgeGroup.YOUTH -> R.string.members_without_callings_youth
            else -> R.string.unknown
        }

    /**
     * Emits the chips in a fixed MALE then FEMALE order, whatever order they were selected in, and
     * rebuilds both states on every selection change.
     */
    private fun getFilterChipsFlow(
        coroutineScope: CoroutineScope,
        selectedFiltersFlow: StateFlow<List<FilterButton>>,
        onChipClicked: (FilterButton) -> Unit,
    ): StateFlow<List<FilterChipState>> =
        selectedFiltersFlow.mapLatest { selectedButtons ->
            listOf(
                FilterChipState(
                    false,
                    selected = selectedButtons.contains(FilterButton.MALE),
                    text = { stringResource(R.string.male) },
                    onClick = {
                        onChipClicked(FilterButton.MALE)
                    },
                ),
                FilterChipState(
                    false,
                    selected = selectedButtons.contains(FilterButton.FEMALE),
                    text = { stringResource(R.string.female) },
                    onClick = {
                        onChipClicked(FilterButton.FEMALE)
                    },
                ),
            )
        }
            .stateInDefault(coroutineScope, initialValue = emptyList())

    /**
     * Adding a value needs a new branch in the sex when inside invoke, which lists both values
     * without else, and a new chip in getFilterChipsFlow.
     */
    enum class FilterButton {
        MALE,
        FEMALE,
    }
}
