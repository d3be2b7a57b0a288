/*
 * Builds the UI state for a unit statistics list: for whichever church unit is current, it streams
 * that unit's statistics and the set of statistic types that have members, and turns them into
 * titled sections of rows. invoke joins three flows and returns a state object that also carries
 * the selected-entry flow and the click callback, passed through as given. mapUnitStatistics lays
 * out a fixed order of sections and rows and flags each row by whether its type is in the
 * types-with-members set. The combined result is held as a StateFlow in the caller's scope and
 * starts as an empty list.
 */
package org.valnoria.ldstools.ux.unitstatistics

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.core.data.report.UnitStatisticType.*
import org.valnoria.ldstools.database.form.entities.R
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics
import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository
import org.valnoria.mobile.ext.stateInDefault

/**
 * Keeps no state besides the repository, so each call to invoke builds its own combined flow and
 * its own StateFlow, which lives as long as the scope that is passed in.
 */
class UnitStatisticsListUseCase @Inject constructor(
    private val unitStatisticsRepository: UnitStatisticsRepository,
) {
    /**
     * Returns at once; the sections list starts empty and fills only once the repository flows for
     * the current unit emit. selectedEntryFlow and onEntryClicked are not read here and go into
     * the returned state unchanged.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        currentUnitFlow: StateFlow<ChurchUnit?>,
        selectedEntryFlow: StateFlow<UnitStatisticType?>,
        onEntryClicked: (UnitStatisticType, String) -> Unit,
    ): UnitStatisticsUiState.UnitStatisticsListUiState {


        // combine emits only after all three sources have each emitted at least once, and then
        // again on any later emission. flatMapLatest cancels the repository flows of the previous
        // unit when currentUnitFlow changes, so updates for an old unit stop arriving; both
        // repository calls take the same unit number and stake flag. When the unit is null both
        // branches switch to emptyFlow, which emits nothing, so no new list is produced and the
        // StateFlow keeps whatever it last held. Example: with no unit yet, the list stays at the
        // initial empty value.
        val sectionsFlow = combine(
               currentUnitFlow.flatMapLatest { currentUnit ->
                    currentUnit?.let { currentUnit ->
                        unitStatisticsRepository.getStatisticsForUnitFlow(currentUnit.unitNumber, currentUnit.isStakeUnit)
                    } ?: emptyFlow()
                },
                currentUnitFlow.flatMapLatest { currentUnit ->
                    currentUnit?.let { currentUnit ->
                        unitStatisticsRepository.getTypesWithMembersFlow(currentUnit.unitNumber, currentUnit.isStakeUnit)
                    } ?: emptyFlow()
                },
                currentUnitFlow
            ) { statistics, typesWithMembers, currentUnit ->
                mapUnitStatistics(statistics, typesWithMembers, currentUnit)
            }.stateInDefault(coroutineScope, emptyList())

       // The screen reads sections from statisticsListFlow and uses the other two values to
       // highlight and report the tapped entry.
       return UnitStatisticsUiState.UnitStatisticsListUiState(
            statisticsListFlow = sectionsFlow,
            selectedEntryFlow = selectedEntryFlow,
            onEntryClicked = onEntryClicked,
        )
    }

    /**
     * Depends only on its arguments and always returns a new list. A null statistics object gives
     * no sections. Otherwise the sections come out in a fixed order, with a fixed set of rows in
     * each. Each row carries the unit number from statistics rather than from currentUnit, plus
     * the type, the count from the matching field, and a flag that is true only when that type is
     * in typesWithMembers. Example: if typesWithMembers is {ELDERS}, only the elders row is
     * flagged true; every other row is false, even when its count is above zero.
     */
    private fun mapUnitStatistics(
        statistics: UnitStatistics?,
        typesWithMembers: Set<UnitStatisticType>,
        currentUnit: ChurchUnit?,
    ): List<UnitStatSection> {
        // A non-null statistics object is what turns the screen from empty into a full set of
        // sections; the repository flow can emit null, and that case is handled by the else
        // branch.
        return if (statistics != null) {
            // Titles are lambdas because stringResource can only be called from composition, so
            // the text is resolved when the UI draws each header and not inside this flow. The
            // first title uses the unit's name and number and falls back to an empty string when
            // currentUnit is null. Within each section the first row is the section total (the
            // ALL_ type or its equivalent), and the list order is the display order. Some fields
            // do not share their type's name, for example laurels feeds YOUNG_WOMEN_16_17,
            // miaMaids feeds YOUNG_WOMEN_14_15 and beehive feeds YOUNG_WOMEN_12_13. A new row
            // needs its type, its field and the same type again in the contains check, or its flag
            // will be wrong.
            listOf(
                // First section is headed by the current unit's name and number
                UnitStatSection(
                    title = { currentUnit?.let { stringResource(R.string.calling_hyphen, it.name, it.unitNumber) } ?: "" },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, TOTAL_MEMBERS, statistics.totalMembers, typesWithMembers.contains(
                            TOTAL_MEMBERS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(MEN_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_MEN, statistics.men, typesWithMembers.contains(
                            ALL_MEN)),
                        UnitStatValue(statistics.unitNumber, HIGH_PRIESTS, statistics.highPriests, typesWithMembers.contains(
                            HIGH_PRIESTS)),
                        UnitStatValue(statistics.unitNumber, ELDERS, statistics.elders, typesWithMembers.contains(
                            ELDERS)),
                        UnitStatValue(statistics.unitNumber, PROSPECTIVE_ELDERS, statistics.prospectiveElders, typesWithMembers.contains(
                            PROSPECTIVE_ELDERS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(YOUNG_MEN_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_YOUNG_MEN, statistics.youngMen, typesWithMembers.contains(
                            ALL_YOUNG_MEN)),
                        UnitStatValue(statistics.unitNumber, PRIESTS, statistics.priests, typesWithMembers.contains(
                            PRIESTS)),
                        UnitStatValue(statistics.unitNumber, TEACHERS, statistics.teachers, typesWithMembers.contains(
                            TEACHERS)),
                        UnitStatValue(statistics.unitNumber, DEACONS, statistics.deacons, typesWithMembers.contains(
                            DEACONS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(WOMEN_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_WOMEN, statistics.women, typesWithMembers.contains(
                            ALL_WOMEN)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(YOUNG_WOMEN_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_YOUNG_WOMEN, statistics.youngWomen, typesWithMembers.contains(
                            ALL_YOUNG_WOMEN)),
                        UnitStatValue(statistics.unitNumber, YOUNG_WOMEN_16_17, statistics.laurels, typesWithMembers.contains(
                            YOUNG_WOMEN_16_17)),
                        UnitStatValue(statistics.unitNumber, YOUNG_WOMEN_14_15, statistics.miaMaids, typesWithMembers.contains(
                            YOUNG_WOMEN_14_15)),
                        UnitStatValue(statistics.unitNumber, YOUNG_WOMEN_12_13, statistics.beehive, typesWithMembers.contains(
                            YOUNG_WOMEN_12_13)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(CHILDREN_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, CHILDREN, statistics.children, typesWithMembers.contains(CHILDREN)),
                        UnitStatValue(statistics.unitNumber, INFANTS, statistics.infants, typesWithMembers.contains(INFANTS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(HOUSEHOLDS_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_HOUSEHOLDS, statistics.households, typesWithMembers.contains(
                            ALL_HOUSEHOLDS)),
                        UnitStatValue(statistics.unitNumber, HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER, statistics.householdsWithoutMelchizedekPriesthoodHolder, typesWithMembers.contains(
                            HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER
                        )),
                        UnitStatValue(statistics.unitNumber, HOUSEHOLDS_WITH_YOUTH, statistics.householdsWithYouth, typesWithMembers.contains(
                            HOUSEHOLDS_WITH_YOUTH)),
                        UnitStatValue(statistics.unitNumber, HOUSEHOLDS_WITH_CHILDREN, statistics.householdsWithChildren, typesWithMembers.contains(
                            HOUSEHOLDS_WITH_CHILDREN)),
                        UnitStatValue(statistics.unitNumber, HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN, statistics.householdsWithSingleParentAndYouthOrChildren, typesWithMembers.contains(
                            HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN
                        )),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(ADULTS_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_ADULTS, statistics.adults, typesWithMembers.contains(
                            ALL_ADULTS)),
                        UnitStatValue(statistics.unitNumber, MARRIED_ADULTS, statistics.marriedAdults, typesWithMembers.contains(
                            MARRIED_ADULTS)),
                        UnitStatValue(statistics.unitNumber, SINGLE_ADULTS, statistics.singleAdults, typesWithMembers.contains(
                            SINGLE_ADULTS)),
                        UnitStatValue(statistics.unitNumber, YOUNG_SINGLE_ADULTS, statistics.youngSingleAdults, typesWithMembers.contains(
                            YOUNG_SINGLE_ADULTS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(ENDOWED_ADULTS_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_ENDOWED_ADULTS, statistics.endowedAdults, typesWithMembers.contains(
                            ALL_ENDOWED_ADULTS)),
                        UnitStatValue(statistics.unitNumber, ENDOWED_WITH_RECOMMEND, statistics.endowedWithRecommend, typesWithMembers.contains(
                            ENDOWED_WITH_RECOMMEND)),
                        UnitStatValue(statistics.unitNumber, ENDOWED_WITHOUT_RECOMMEND, statistics.endowedWithoutRecommend, typesWithMembers.contains(
                            ENDOWED_WITHOUT_RECOMMEND)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(RECENT_CONVERTS_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_RECENT_CONVERTS, statistics.recentConverts, typesWithMembers.contains(
                            ALL_RECENT_CONVERTS)),
                        UnitStatValue(statistics.unitNumber, ADULT_MALE_RECENT_CONVERTS, statistics.adultMaleRecentConverts, typesWithMembers.contains(
                            ADULT_MALE_RECENT_CONVERTS)),
                        UnitStatValue(statistics.unitNumber, ADULT_FEMALE_RECENT_CONVERTS, statistics.adultFemaleRecentConverts, typesWithMembers.contains(
                            ADULT_FEMALE_RECENT_CONVERTS)),
                        UnitStatValue(statistics.unitNumber, YOUNG_MEN_RECENT_CONVERTS, statistics.youngMenRecentConverts, typesWithMembers.contains(
                            YOUNG_MEN_RECENT_CONVERTS)),
                        UnitStatValue(statistics.unitNumber, YOUNG_WOMEN_RECENT_CONVERTS, statistics.youngWomenRecentConverts, typesWithMembers.contains(
                            YOUNG_WOMEN_RECENT_CONVERTS)),
                        UnitStatValue(statistics.unitNumber, CHILDREN_AGE_8TO11_RECENT_CONVERTS, statistics.childrenAge8to11RecentConverts, typesWithMembers.contains(
                            CHILDREN_AGE_8TO11_RECENT_CONVERTS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION, statistics.recentConvertsEligibleForOrdination, typesWithMembers.contains(
                            ALL_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION)),
                        UnitStatValue(statistics.unitNumber, ORDAINED_RECENT_CONVERTS, statistics.ordainedRecentConverts, typesWithMembers.contains(
                            ORDAINED_RECENT_CONVERTS)),
                        UnitStatValue(statistics.unitNumber, UNORDAINED_RECENT_CONVERTS, statistics.unordainedRecentConverts, typesWithMembers.contains(
                            UNORDAINED_RECENT_CONVERTS)),
                    ),
                ),
                UnitStatSection(
                    title = { stringResource(INDIVIDUALS_NOT_INCLUDED_HEADER.titleResId) },
                    items = listOf(
                        UnitStatValue(statistics.unitNumber, ALL_INDIVIDUALS_NOT_INCLUDED, statistics.individualsNotIncluded, typesWithMembers.contains(
                            ALL_INDIVIDUALS_NOT_INCLUDED)),
                        UnitStatValue(statistics.unitNumber, MEMBERS_OF_RECORD_AGE_9_OR_OLDER, statistics.membersOfRecordAge9OrOlder, typesWithMembers.contains(
                            MEMBERS_OF_RECORD_AGE_9_OR_OLDER)),
                        UnitStatValue(statistics.unitNumber, BAPTIZED_NOT_CONFIRMED, statistics.baptizedNotConfirmed, typesWithMembers.contains(
                            BAPTIZED_NOT_CONFIRMED)),
                        UnitStatValue(statistics.unitNumber, INVALID_BIRTHDATE, statistics.invalidBirthdate, typesWithMembers.contains(
                            INVALID_BIRTHDATE)),
                    ),
                ),
            )
        } else {
            // Matches the StateFlow's initial value, so when the repository reports no statistics
            // for the unit the screen shows no sections rather than a header with empty rows.
            emptyList()
        }
    }
}
