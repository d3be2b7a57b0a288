/*
 * Lists the rows of a unit statistics report in declared order, mixing section headers with the
 * counts that follow them until the next header. Each constant carries flags: header marks a
 * heading row, individual separates counts of people from counts of households, and
 * visibleOnNoValue says whether the row stays shown when it has no value. The title and an
 * optional subtitle are string resource ids. hasSubtitle is derived from the subtitle id once per
 * constant.
 */
package org.valnoria.ldstools.core.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

/**
 * The defaults describe an ordinary person count that is not a header and stays visible without a
 * value. Every constant below passes titleResId, so its default of 0 is never used here. A
 * subtitle id of -1 means there is no subtitle.
 */
enum class UnitStatisticType(
    val header: Boolean = false, // This value indicates it is a section header not individuals
    val visibleOnNoValue: Boolean = true,
    val individual: Boolean = true, // This value indicates it is an individually reported statistic, not an organizational-based
    @StringRes val titleResId: Int = 0,
    @StringRes val subTitleResId: Int = -1,
) {
    /**
     * UNKNOWN passes -1 as its title id. This is the same value that marks a missing subtitle, and
     * UNKNOWN has no subtitle, so hasSubtitle is false.
     */
    UNKNOWN(titleResId = -1),

    /**
     * TOTAL_MEMBERS is declared before the first header, so it sits under no section.
     */
    TOTAL_MEMBERS(titleResId = R.string.unit_stat_total_members),
    /**
     * This is the first of eleven header rows. Only HOUSEHOLDS_HEADER also clears individual, and
     * only INDIVIDUALS_NOT_INCLUDED_HEADER clears visibleOnNoValue.
     */
    MEN_HEADER(header = true, titleResId = R.string.unit_stat_men),
    ALL_MEN(titleResId = R.string.unit_stat_all_men, subTitleResId = R.string.age_18_older),
    HIGH_PRIESTS(titleResId = R.string.unit_stat_high_priests),
    ELDERS(titleResId = R.string.unit_stat_elders),
    PROSPECTIVE_ELDERS(titleResId = R.string.unit_stat_prospective_elders),
    WOMEN_HEADER(header = true, titleResId = R.string.unit_stat_women),
    ALL_WOMEN(titleResId = R.string.unit_stat_all_women, subTitleResId = R.string.age_18_older),

    YOUNG_MEN_HEADER(header = true, titleResId = R.string.unit_stat_young_men),
    ALL_YOUNG_MEN(titleResId = R.string.unit_stat_all_young_men),
    PRIESTS(titleResId = R.string.unit_stat_priests),
    TEACHERS(titleResId = R.string.unit_stat_teachers),
    DEACONS(titleResId = R.string.unit_stat_deacons),
    YOUNG_WOMEN_HEADER(header = true, titleResId = R.string.unit_stat_young_women),
    ALL_YOUNG_WOMEN(titleResId = R.string.unit_stat_all_young_women),
    /**
     * The age bands run in two-year steps from oldest to youngest. The ages are carried in the
     * title strings, so none of these rows has a subtitle.
     */
    YOUNG_WOMEN_16_17(titleResId = R.string.young_women_age_16_and_17),
    YOUNG_WOMEN_14_15(titleResId = R.string.young_women_age_14_and_15),
    YOUNG_WOMEN_12_13(titleResId = R.string.young_women_age_12_and_13),

    CHILDREN_HEADER(header = true, titleResId = R.string.unit_stat_children),
    /**
     * CHILDREN reuses the title id of CHILDREN_HEADER. The two differ only by the header flag and
     * this row's detail subtitle.
     */
    CHILDREN(titleResId = R.string.unit_stat_children, subTitleResId = R.string.unit_stat_children_detail),
    INFANTS(titleResId = R.string.unit_stat_infants, subTitleResId = R.string.unit_stat_infants_detail),

    /**
     * The household header and the household rows are marked non-individual because they count
     * households rather than people. ALL_HOUSEHOLDS is marked non-individual as well.
     */
    HOUSEHOLDS_HEADER(header = true, individual = false, titleResId = R.string.unit_stat_households),
    ALL_HOUSEHOLDS(individual = false, titleResId = R.string.unit_stat_all_households),
    HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER(
        individual = false,
        titleResId = R.string.unit_stat_households_without_melchizedek_priesthood_holder
    ),
    HOUSEHOLDS_WITH_YOUTH(individual = false, titleResId = R.string.unit_stat_households_with_youth),
    HOUSEHOLDS_WITH_CHILDREN(individual = false, titleResId = R.string.unit_stat_households_with_children),
    HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN(
        individual = false,
        titleResId = R.string.unit_stat_households_with_single_parent_and_youth_or_children
    ),

    ADULTS_HEADER(header = true, titleResId = R.string.unit_stat_adults),
    ALL_ADULTS(titleResId = R.string.unit_stat_all_adults),
    MARRIED_ADULTS(titleResId = R.string.unit_stat_married_adults),
    SINGLE_ADULTS(titleResId = R.string.unit_stat_single_adults, subTitleResId = R.string.unit_stat_single_adults_detail),
    YOUNG_SINGLE_ADULTS(titleResId = R.string.unit_stat_young_single_adults, subTitleResId = R.string.unit_stat_young_single_adults_detail),
    ENDOWED_ADULTS_HEADER(header = true, titleResId = R.string.unit_stat_endowed_adults),
    ALL_ENDOWED_ADULTS(titleResId = R.string.unit_stat_all_endowed_adults),
    ENDOWED_WITH_RECOMMEND(titleResId = R.string.unit_stat_endowed_with_recommend),
    ENDOWED_WITHOUT_RECOMMEND(titleResId = R.string.unit_stat_endowed_without_recommend),

    /**
     * This is the only header that passes a subtitle, so it is the only header whose hasSubtitle
     * is true.
     */
    RECENT_CONVERTS_HEADER(header = true, titleResId = R.string.unit_stat_recent_converts, subTitleResId = R.string.unit_stat_recent_converts_detail),
    ALL_RECENT_CONVERTS(titleResId = R.string.unit_stat_all_recent_converts),
    ADULT_MALE_RECENT_CONVERTS(titleResId = R.string.unit_stat_adult_male_recent_converts),
    ADULT_FEMALE_RECENT_CONVERTS(titleResId = R.string.unit_stat_adult_female_recent_converts),
    YOUNG_MEN_RECENT_CONVERTS(titleResId = R.string.unit_stat_young_men_recent_converts, subTitleResId = R.string.unit_stat_young_men_recent_converts_detail),
    YOUNG_WOMEN_RECENT_CONVERTS(titleResId = R.string.unit_stat_young_women_recent_converts, subTitleResId = R.string.unit_stat_young_women_recent_converts_detail),
    CHILDREN_AGE_8TO11_RECENT_CONVERTS(titleResId = R.string.unit_stat_children_age_8to11_recent_converts, subTitleResId = R.string.unit_stat_children_age_8to11_recent_converts_detail),

    RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION_HEADER(header = true, titleResId = R.string.unit_stat_recent_converts_eligible_for_ordination),
    /**
     * This row reuses the title id of ALL_RECENT_CONVERTS, so both rows show the same text and
     * differ only by the header they follow.
     */
    ALL_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION(titleResId = R.string.unit_stat_all_recent_converts),
    ORDAINED_RECENT_CONVERTS(titleResId = R.string.unit_stat_ordained_recent_converts),
    UNORDAINED_RECENT_CONVERTS(titleResId = R.string.unit_stat_unordained_recent_converts),

    INDIVIDUALS_NOT_INCLUDED_HEADER(header = true, visibleOnNoValue = false, titleResId = R.string.unit_stat_individuals_not_included),
    ALL_INDIVIDUALS_NOT_INCLUDED(titleResId = R.string.unit_stat_all_individuals_not_included),
    /**
     * These three rows, like their header, are hidden when they have no value.
     * ALL_INDIVIDUALS_NOT_INCLUDED keeps the default and stays visible.
     */
    MEMBERS_OF_RECORD_AGE_9_OR_OLDER(visibleOnNoValue = false, titleResId = R.string.unit_stat_members_of_record_age_9_or_older),
    BAPTIZED_NOT_CONFIRMED(visibleOnNoValue = false, titleResId = R.string.unit_stat_baptized_not_confirmed),
    INVALID_BIRTHDATE(visibleOnNoValue = false, titleResId = R.string.unit_stat_invalid_birthdate),
    /**
     * The semicolon closes the constant list, which Kotlin requires before the class body that
     * follows.
     */
    ;

    /**
     * This is computed from the constructor argument. For example, ALL_MEN passes
     * R.string.age_18_older, so the result is true, while HIGH_PRIESTS keeps the default -1, so it
     * is false.
     */
    val hasSubtitle = subTitleResId != -1
}
