/*
 * Describes each row of a unit statistics list: a title string resource, an optional subtitle
 * resource, whether the row is a header, and whether it still shows when it has no value. The
 * overloaded constructors set only some of these, and the rest keep their field defaults: no
 * subtitle (-1), not a header, and visible when empty.
 */
package org.valnoria.ldstools.domain;

import org.valnoria.ldstools.R;

public enum UnitStatisticType {
	/**
	 * Goes through the one-int constructor, so its title id is -1, not a declared string resource,
	 * and it has no subtitle and is not a header.
	 */
	UNKNOWN(-1),
	TOTAL_MEMBERS(true, R.string.unit_stat_total_members),
	MEN(true, R.string.unit_stat_men),
	/**
	 * Several non-header rows share this line, and each uses only the title constructor.
	 */
	HIGH_PRIESTS(R.string.unit_stat_high_priests), ELDERS(R.string.unit_stat_elders), PROSPECTIVE_ELDERS(R.string.unit_stat_prospective_elders),
	WOMEN(true, R.string.unit_stat_women),
	YOUNG_MEN(true, R.string.unit_stat_young_men),
	PRIESTS(R.string.unit_stat_priests), TEACHERS(R.string.unit_stat_teachers), DEACONS(R.string.unit_stat_deacons),
	YOUNG_WOMEN(true, R.string.unit_stat_young_women),
	LAURELS(R.string.unit_stat_laurels), MIA_MAIDS(R.string.unit_stat_mia_maids), BEEHIVE(R.string.unit_stat_beehive),
	/**
	 * The three-argument form makes this a header that also carries a subtitle.
	 */
	CHILDREN(true, R.string.unit_stat_children, R.string.unit_stat_children_detail),
	INFANTS(true, R.string.unit_stat_infants, R.string.unit_stat_infants_detail),
	HOUSEHOLDS(true, R.string.unit_stat_households),
	HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER(R.string.unit_stat_households_without_melchizedek_priesthood_holder),
	HOUSEHOLDS_WITH_YOUTH(R.string.unit_stat_households_with_youth),
	HOUSEHOLDS_WITH_CHILDREN(R.string.unit_stat_households_with_children),
	HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN(R.string.unit_stat_households_with_single_parent_and_youth_or_children),
	ADULTS(true, R.string.unit_stat_adults),
	MARRIED_ADULTS(R.string.unit_stat_married_adults),
	SINGLE_ADULTS(R.string.unit_stat_single_adults, R.string.unit_stat_single_adults_detail),
	YOUNG_SINGLE_ADULTS(R.string.unit_stat_young_single_adults, R.string.unit_stat_young_single_adults_detail),
	ENDOWED_ADULTS(true, R.string.unit_stat_endowed_adults),
	ENDOWED_WITH_RECOMMEND(R.string.unit_stat_endowed_with_recommend),
	ENDOWED_WITHOUT_RECOMMEND(R.string.unit_stat_endowed_without_recommend),
	RECENT_CONVERTS(true, R.string.unit_stat_recent_converts, R.string.unit_stat_recent_converts_detail),
	ADULT_MALE_RECENT_CONVERTS(R.string.unit_stat_adult_male_recent_converts),
	ADULT_FEMALE_RECENT_CONVERTS(R.string.unit_stat_adult_female_recent_converts),
	YOUNG_MEN_RECENT_CONVERTS(R.string.unit_stat_young_men_recent_converts, R.string.unit_stat_young_men_recent_converts_detail),
	YOUNG_WOMEN_RECENT_CONVERTS(R.string.unit_stat_young_women_recent_converts, R.string.unit_stat_young_women_recent_converts_detail),
	CHILDREN_AGE_8TO11_RECENT_CONVERTS(R.string.unit_stat_children_age_8to11_recent_converts, R.string.unit_stat_children_age_8to11_recent_converts_detail),
	RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION(true, R.string.unit_stat_recent_converts_eligible_for_ordination),
	ORDAINED_RECENT_CONVERTS(R.string.unit_stat_ordained_recent_converts),
	UNORDAINED_RECENT_CONVERTS(R.string.unit_stat_unordained_recent_converts),
	/**
	 * This is the only header that is hidden when empty. The three rows after it are also hidden
	 * when empty but are not headers. Each passes -1 to mean no subtitle.
	 */
	INDIVIDUALS_NOT_INCLUDED(true, false, R.string.unit_stat_individuals_not_included, -1),
	MEMBERS_OF_RECORD_AGE_9_OR_OLDER(false, false, R.string.unit_stat_members_of_record_age_9_or_older, -1),
	BAPTIZED_NOT_CONFIRMED(false, false, R.string.unit_stat_baptized_not_confirmed, -1),
	INVALID_BIRTHDATE(false, false, R.string.unit_stat_invalid_birthdate, -1);

	private int titleResId;
	/**
	 * -1 is the no-subtitle value, and hasSubtitle compares against it. A constructor that passes
	 * -1 explicitly gets the same result as leaving the default.
	 */
	private int subTitleResId = -1;
	private boolean header = false;
	/**
	 * Stays true unless the four-argument constructor sets it, and only the last four constants
	 * use that constructor.
	 */
	private boolean visibleOnNoValue = true;

	UnitStatisticType(int titleResId) {
		this.titleResId = titleResId;
	}

	UnitStatisticType(int titleResId, int subTitleResId) {
		this.titleResId = titleResId;
		this.subTitleResId = subTitleResId;
	}

	UnitStatisticType(boolean header, int titleResId) {
		this.header = header;
		this.titleResId = titleResId;
	}

	UnitStatisticType(boolean header, int titleResId, int subTitleResId) {
		this.header = header;
		this.titleResId = titleResId;
		this.subTitleResId = subTitleResId;
	}

	/**
	 * This is the only constructor that can set visibleOnNoValue to false.
	 */
	UnitStatisticType(boolean header, boolean visibleOnNoValue, int titleResId, int subTitleResId) {
		this.header = header;
		this.visibleOnNoValue = visibleOnNoValue;
		this.titleResId = titleResId;
		this.subTitleResId = subTitleResId;
	}

	/**
	 * For UNKNOWN this returns -1, which callers should not treat as a string resource.
	 */
	public int getTitleResId() {
		return titleResId;
	}

	public int getSubTitleResId() {
		return subTitleResId;
	}

	public boolean isHeader() {
		return header;
	}

	public boolean isVisibleOnNoValue() {
		return visibleOnNoValue;
	}

	/**
	 * SINGLE_ADULTS was given a detail resource, so this returns true. MEN was given only a title,
	 * so it keeps -1 and this returns false.
	 */
	public boolean hasSubtitle() {
		return subTitleResId != -1;
	}

}
