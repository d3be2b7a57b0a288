/*
 * Describes each row of the unit statistics report: title and optional subtitle resources, whether
 * the row is a header, whether it stays visible when it has no value, and whether it counts
 * individuals or households. Each header is followed by the non-header entries up to the next
 * header, so declaration order alone carries that grouping.
 */
package org.valnoria.ldstools.model.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Defaults describe the common row: a non-header count of individuals, shown even with no value,
 * with no subtitle. Entries override only what differs, and every entry passes titleResId, so the
 * 0 default is never taken.
 */
enum class UnitStatisticType(
    val header: Boolean = false,
    val visibleOnNoValue: Boolean = true,
    val individual: Boolean = true,
    @StringRes val titleResId: Int = 0,
    @StringRes val subTitleResId: Int = -1,
) {
    /**
     * UNKNOWN uses -1 as its title, and its subtitle stays at the -1 default, so hasSubtitle is
     * false for it.
     */
    UNKNOWN(titleResId = -1),

    /**
     * TOTAL_MEMBERS and MEN are both headers, so a header need not be followed by any non-header
     * rows.
     */
    TOTAL_MEMBERS(
        header = true,
        titleResId = R.string.unit_stat_total_members,
    ),
    MEN(
        header = true,
        titleResId = R.string.unit_stat_men,
    ),
    /**
     * Keeps every default: shown on no value, counted per individual, no subtitle.
     */
    HIGH_PRIESTS(titleResId = R.string.unit_stat_high_priests),
    ELDERS(titleResId = R.string.unit_stat_elders),
    PROSPECTIVE_ELDERS(titleResId = R.string.unit_stat_prospective_elders),
    WOMEN(
        header = true,
        titleResId = R.string.unit_stat_women,
    ),
    YOUNG_MEN(
        header = true,
        titleResId = R.string.unit_stat_young_men,
    ),
    PRIESTS(titleResId = R.string.unit_stat_priests),
    TEACHERS(titleResId = R.string.unit_stat_teachers),
    DEACONS(titleResId = R.string.unit_stat_deacons),
    YOUNG_WOMEN(
        header = true,
        titleResId = R.string.unit_stat_young_women,
    ),
    /**
     * These three rows set visibleOnNoValue to false, so a caller reading the flag can drop them
     * when empty; the last four entries do the same.
     */
    LAURELS(
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_laurels,
    ),
    MIA_MAIDS(
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_mia_maids,
    ),
    BEEHIVE(
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_beehive,
    ),
    /**
     * A real subtitle resource here makes hasSubtitle true for this entry.
     */
    CHILDREN(
        header = true,
        titleResId = R.string.unit_stat_children,
        subTitleResId = R.string.unit_stat_children_detail,
    ),
    INFANTS(
        header = true,
        titleResId = R.string.unit_stat_infants,
        subTitleResId = R.string.unit_stat_infants_detail,
    ),
    /**
     * individual = false marks five household entries, this header and the four after it, as
     * counting households rather than people.
     */
    HOUSEHOLDS(
        header = true,
        titleResId = R.string.unit_stat_households,
        individual = false,
    ),
    HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER(
        titleResId = R.string.unit_stat_households_without_melchizedek_priesthood_holder,
        individual = false,
    ),
    HOUSEHOLDS_WITH_YOUTH(
        titleResId = R.string.unit_stat_households_with_youth,
        individual = false,
    ),
    HOUSEHOLDS_WITH_CHILDREN(
        titleResId = R.string.unit_stat_households_with_children,
        individual = false,
    ),
    HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN(
        titleResId = R.string.unit_stat_households_with_single_parent_and_youth_or_children,
        individual = false,
    ),
    ADULTS(
        header = true,
        titleResId = R.string.unit_stat_adults,
    ),
    MARRIED_ADULTS(titleResId = R.string.unit_stat_married_adults),
    SINGLE_ADULTS(
        titleResId = R.string.unit_stat_single_adults,
        subTitleResId = R.string.unit_stat_single_adults_detail,
    ),
    YOUNG_SINGLE_ADULTS(
        titleResId = R.string.unit_stat_young_single_adults,
        subTitleResId = R.string.unit_stat_young_single_adults_detail,
    ),
    ENDOWED_ADULTS(
        header = true,
        titleResId = R.string.unit_stat_endowed_adults,
    ),
    ENDOWED_WITH_RECOMMEND(titleResId = R.string.unit_stat_endowed_with_recommend),
    ENDOWED_WITHOUT_RECOMMEND(titleResId = R.string.unit_stat_endowed_without_recommend),
    RECENT_CONVERTS(
        header = true,
        titleResId = R.string.unit_stat_recent_converts,
        subTitleResId = R.string.unit_stat_recent_converts_detail,
    ),
    ADULT_MALE_RECENT_CONVERTS(titleResId = R.string.unit_stat_adult_male_recent_converts),
    ADULT_FEMALE_RECENT_CONVERTS(titleResId = R.string.unit_stat_adult_female_recent_converts),
    YOUNG_MEN_RECENT_CONVERTS(
        titleResId = R.string.unit_stat_young_men_recent_converts,
        subTitleResId = R.string.unit_stat_young_men_recent_converts_detail,
    ),
    YOUNG_WOMEN_RECENT_CONVERTS(
        titleResId = R.string.unit_stat_young_women_recent_converts,
        subTitleResId = R.string.unit_stat_young_women_recent_converts_detail,
    ),
    CHILDREN_AGE_8TO11_RECENT_CONVERTS(
        titleResId = R.string.unit_stat_children_age_8to11_recent_converts,
        subTitleResId = R.string.unit_stat_children_age_8to11_recent_converts_detail,
    ),
    RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION(
        header = true,
        titleResId = R.string.unit_stat_recent_converts_eligible_for_ordination,
    ),
    ORDAINED_RECENT_CONVERTS(titleResId = R.string.unit_stat_ordained_recent_converts),
    UNORDAINED_RECENT_CONVERTS(titleResId = R.string.unit_stat_unordained_recent_converts),
    /**
     * This header and the three rows after it are hidden on no value, unlike every other header,
     * which keeps visibleOnNoValue true.
     */
    INDIVIDUALS_NOT_INCLUDED(
        header = true,
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_individuals_not_included,
    ),
    MEMBERS_OF_RECORD_AGE_9_OR_OLDER(
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_members_of_record_age_9_or_older,
    ),
    BAPTIZED_NOT_CONFIRMED(
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_baptized_not_confirmed,
    ),
    INVALID_BIRTHDATE(
        visibleOnNoValue = false,
        titleResId = R.string.unit_stat_invalid_birthdate,
    );

    /**
     * Computed once per entry from the -1 sentinel: CHILDREN sets a detail resource, so true;
     * TOTAL_MEMBERS keeps -1, so false.
     */
    val hasSubtitle: Boolean = subTitleResId != -1
}
