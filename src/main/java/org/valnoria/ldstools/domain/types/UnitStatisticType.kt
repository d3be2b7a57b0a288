package org.valnoria.ldstools.domain.types

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Each constant describes one row of unit statistics. Declaration order doubles as display order:
 * a header row is followed by its non-header detail rows until the next header, for example MEN
 * then HIGH_PRIESTS, ELDERS and PROSPECTIVE_ELDERS. Inserting a constant in the wrong place moves
 * it under another group.
 */
enum class UnitStatisticType(
    val header: Boolean = false,
    /**
     * This value sets whether a row will remain visible when the value is blank or zero
     */
    val visibleOnNoValue: Boolean = true,
    @StringRes val titleResId: Int = 0,
    @StringRes val subTitleResId: Int = -1
) {

    /**
     * <code>UNKNOWN</code> for unknown
     */
    UNKNOWN(titleResId = -1),

    /**
     * <code>TOTAL_MEMBERS</code> for total members
     */
    TOTAL_MEMBERS(header = true, titleResId = R.string.unit_stat_total_members),

    /**
     * <code>MEN</code> for men
     */
    MEN(header = true, titleResId = R.string.unit_stat_men),

    /**
     * <code>HIGH_PRIESTS</code> for high priests
     */
    HIGH_PRIESTS(titleResId = R.string.unit_stat_high_priests),

    /**
     * <code>ELDERS</code> for elders
     */
    ELDERS(titleResId = R.string.unit_stat_elders),

    /**
     * <code>PROSPECTIVE_ELDERS</code> for prospective elders
     */
    PROSPECTIVE_ELDERS(titleResId = R.string.unit_stat_prospective_elders),

    /**
     * <code>WOMEN</code> for women
     */
    WOMEN(header = true, titleResId = R.string.unit_stat_women),

    /**
     * <code>YOUNG_MEN</code> for young men
     */
    YOUNG_MEN(header = true, titleResId = R.string.unit_stat_young_men),

    /**
     * <code>PRIESTS</code> for priests
     */
    PRIESTS(titleResId = R.string.unit_stat_priests),

    /**
     * <code>TEACHERS</code> for teachers
     */
    TEACHERS(titleResId = R.string.unit_stat_teachers),

    /**
     * <code>DEACONS</code> for deacons
     */
    DEACONS(titleResId = R.string.unit_stat_deacons),

    /**
     * <code>YOUNG_WOMEN</code> for young women
     */
    YOUNG_WOMEN(header = true, titleResId = R.string.unit_stat_young_women),

    /**
     * <code>LAURELS</code> for laurels
     */
    LAURELS(titleResId = R.string.unit_stat_laurels),

    /**
     * <code>MIA_MAIDS</code> for MIA maids
     */
    MIA_MAIDS(titleResId = R.string.unit_stat_mia_maids),

    /**
     * <code>BEEHIVE</code> for Beehive
     */
    BEEHIVE(titleResId = R.string.unit_stat_beehive),

    /**
     * <code>CHILDREN</code> for children
     */
    CHILDREN(header = true, titleResId = R.string.unit_stat_children, subTitleResId = R.string.unit_stat_children_detail),

    /**
     * <code>INFANTS</code> for infants
     */
    INFANTS(header = true, titleResId = R.string.unit_stat_infants, subTitleResId = R.string.unit_stat_infants_detail),

    /**
     * <code>HOUSEHOLDS</code> for households
     */
    HOUSEHOLDS(header = true, titleResId = R.string.unit_stat_households),

    /**
     * <code>HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER</code> for households without a Melchizedek Priesthood holder
     */
    HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER(titleResId = R.string.unit_stat_households_without_melchizedek_priesthood_holder),

    /**
     * <code>HOUSEHOLDS_WITH_YOUTH</code> for households with youth
     */
    HOUSEHOLDS_WITH_YOUTH(titleResId = R.string.unit_stat_households_with_youth),

    /**
     * <code>HOUSEHOLDS_WITH_CHILDREN</code> for households with children
     */
    HOUSEHOLDS_WITH_CHILDREN(titleResId = R.string.unit_stat_households_with_children),

    /**
     * <code>HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN</code> for households with a Single Parent and Youth Or Children
     */
    HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN(titleResId = R.string.unit_stat_households_with_single_parent_and_youth_or_children),

    /**
     * <code>ADULTS</code> for adults
     */
    ADULTS(header = true, titleResId = R.string.unit_stat_adults),

    /**
     * <code>MARRIED_ADULTS</code> for Married adults
     */
    MARRIED_ADULTS(titleResId = R.string.unit_stat_married_adults),

    /**
     * <code>SINGLE_ADULTS</code> for Single adults
     */
    SINGLE_ADULTS(titleResId = R.string.unit_stat_single_adults, subTitleResId = R.string.unit_stat_single_adults_detail),

    /**
     * <code>YOUNG_SINGLE_ADULTS</code> for young single adults
     */
    YOUNG_SINGLE_ADULTS(titleResId = R.string.unit_stat_young_single_adults, subTitleResId = R.string.unit_stat_young_single_adults_detail),

    /**
     * <code>ENDOWED_ADULTS</code> for Endowed adults
     */
    ENDOWED_ADULTS(header = true, titleResId = R.string.unit_stat_endowed_adults),

    /**
     * <code>ENDOWED_WITH_RECOMMEND</code> for Endowed with recommend adults
     */
    ENDOWED_WITH_RECOMMEND(titleResId = R.string.unit_stat_endowed_with_recommend),

    /**
     * <code>ENDOWED_WITHOUT_RECOMMEND</code> for Endowed without Recommend adults
     */
    ENDOWED_WITHOUT_RECOMMEND(titleResId = R.string.unit_stat_endowed_without_recommend),

    /**
     * <code>RECENT_CONVERTS</code> for Recent Converts
     */
    RECENT_CONVERTS(header = true, titleResId = R.string.unit_stat_recent_converts, subTitleResId = R.string.unit_stat_recent_converts_detail),

    /**
     * <code>ADULT_MALE_RECENT_CONVERTS</code> for Adult Male Recent Converts
     */
    ADULT_MALE_RECENT_CONVERTS(titleResId = R.string.unit_stat_adult_male_recent_converts),

    /**
     * <code>ADULT_FEMALE_RECENT_CONVERTS</code> for Adult Female Recent Converts
     */
    ADULT_FEMALE_RECENT_CONVERTS(titleResId = R.string.unit_stat_adult_female_recent_converts),

    /**
     * <code>YOUNG_MEN_RECENT_CONVERTS</code> for Young Men Recent Converts
     */
    YOUNG_MEN_RECENT_CONVERTS(titleResId = R.string.unit_stat_young_men_recent_converts, subTitleResId = R.string.unit_stat_young_men_recent_converts_detail),

    /**
     * <code>YOUNG_WOMEN_RECENT_CONVERTS</code> for Young Women Recent Converts
     */
    YOUNG_WOMEN_RECENT_CONVERTS(titleResId = R.string.unit_stat_young_women_recent_converts, subTitleResId = R.string.unit_stat_young_women_recent_converts_detail),

    /**
     * <code>CHILDREN_AGE_8TO11_RECENT_CONVERTS</code> for Children Age 8 to 11 Recent Converts
     */
    CHILDREN_AGE_8TO11_RECENT_CONVERTS(titleResId = R.string.unit_stat_children_age_8to11_recent_converts, subTitleResId = R.string.unit_stat_children_age_8to11_recent_converts_detail),

    /**
     * <code>RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION</code> for Recent Converts Eligible For Ordination
     */
    RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION(header = true, titleResId = R.string.unit_stat_recent_converts_eligible_for_ordination),

    /**
     * <code>ORDAINED_RECENT_CONVERTS</code> for Ordained Recent Converts
     */
    ORDAINED_RECENT_CONVERTS(titleResId = R.string.unit_stat_ordained_recent_converts),

    /**
     * <code>UNORDAINED_RECENT_CONVERTS</code> for Unordained Recent Converts
     */
    UNORDAINED_RECENT_CONVERTS(titleResId = R.string.unit_stat_unordained_recent_converts),

    /**
     * <code>INDIVIDUALS_NOT_INCLUDED</code> for Individuals Not Included
     */
    INDIVIDUALS_NOT_INCLUDED(header = true, visibleOnNoValue = false, titleResId = R.string.unit_stat_individuals_not_included),

    /**
     * <code>MEMBERS_OF_RECORD_AGE_9_OR_OLDER</code> for Members Of Record Age 9 Or Older
     */
    MEMBERS_OF_RECORD_AGE_9_OR_OLDER(header = false, visibleOnNoValue = false, titleResId = R.string.unit_stat_members_of_record_age_9_or_older),

    /**
     * <code>BAPTIZED_NOT_CONFIRMED</code> for Baptized Not Confirmed
     */
    BAPTIZED_NOT_CONFIRMED(header = false, visibleOnNoValue = false, titleResId = R.string.unit_stat_baptized_not_confirmed),

    /**
     * <code>INVALID_BIRTHDATE</code> for Invalid Birthdate
     */
    INVALID_BIRTHDATE(header = false, visibleOnNoValue = false, titleResId = R.string.unit_stat_invalid_birthdate),
    /**
     * The semicolon ends the constant list so that member functions can follow; it stays on its
     * own line so a new constant can be appended above it with a trailing comma.
     */
    ;

    /**
     * subTitleResId defaults to -1, meaning no subtitle, so only constants given an explicit
     * subTitleResId, such as CHILDREN or SINGLE_ADULTS, return true. A real resource id is never
     * -1, which makes it a usable sentinel. titleResId uses the same -1 marker only on UNKNOWN,
     * while its default of 0 is not checked here.
     */
    fun hasSubtitle(): Boolean = subTitleResId != -1

}
