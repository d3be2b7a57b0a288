package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Unit statistics counts, each paired with the UUIDs of the members or households it counts.
 */
@Serializable
data class DtoUnitStatistics(
	val unitNumber: Long? = null,


	val adultFemaleRecentConverts : Int? = 0,
	val adultFemaleRecentConvertsUuids : List<String>? = emptyList(),
	val adultMaleRecentConverts : Int? = 0,
	val adultMaleRecentConvertsUuids : List<String>? = emptyList(),

	val adults : Int? = 0,
	val adultsUuids : List<String>? = emptyList(),

	val baptizedNotConfirmed : Int? = 0,
	val baptizedNotConfirmedUuids : List<String>? = emptyList(),

	val children : Int? = 0,
	val childrenUuids : List<String>? = emptyList(),

	val childrenAge8to11RecentConverts : Int? = 0,
	val childrenAge8to11RecentConvertsUuids : List<String>? = emptyList(),

	val deacons : Int? = 0,
	val deaconsUuids : List<String>? = emptyList(),

	val elders : Int? = 0,
	val eldersUuids : List<String>? = emptyList(),

	val endowedAdults : Int? = 0,
	val endowedAdultsUuids : List<String>? = emptyList(),
	val endowedWithRecommend : Int? = 0,
	val endowedWithRecommendUuids : List<String>? = emptyList(),
	val endowedWithoutRecommend : Int? = 0,
	val endowedWithoutRecommendUuids : List<String>? = emptyList(),

	val highPriests : Int? = 0,
	val highPriestsUuids : List<String>? = emptyList(),

	val households : Int? = 0,
	val householdsUuids : List<String>? = emptyList(),

	val householdsWithChildren : Int? = 0,
	val householdsWithChildrenUuids : List<String>? = emptyList(),

	val householdsWithSingleParentAndYouthOrChildren : Int? = 0,
	val householdsWithSingleParentAndYouthOrChildrenUuids : List<String>? = emptyList(),

	val householdsWithYouth : Int? = 0,
	val householdsWithYouthUuids : List<String>? = emptyList(),

	val householdsWithoutMelchizedekPriesthoodHolder : Int? = 0,
	val householdsWithoutMelchizedekPriesthoodHolderUuids : List<String>? = emptyList(),

	val individualsNotIncluded : Int? = 0,
	val individualsNotIncludedUuids : List<String>? = emptyList(),

	val infants : Int? = 0,
	val infantsUuids : List<String>? = emptyList(),

	val invalidBirthdate : Int? = 0,
	val invalidBirthdateUuids : List<String>? = emptyList(),

	val marriedAdults : Int? = 0,
	val marriedAdultsUuids : List<String>? = emptyList(),

	val membersOfRecordAge9OrOlder : Int? = 0,
	val membersOfRecordAge9OrOlderUuids : List<String>? = emptyList(),

	val men : Int? = 0,
	val menUuids : List<String>? = emptyList(),

	val ordainedRecentConverts : Int? = 0,
	val ordainedRecentConvertsUuids : List<String>? = emptyList(),

	val priests : Int? = 0,
	val priestsUuids : List<String>? = emptyList(),

	val prospectiveElders : Int? = 0,
	val prospectiveEldersUuids : List<String>? = emptyList(),
	val recentConverts : Int? = 0,
	val recentConvertsUuids : List<String>? = emptyList(),

	val recentConvertsEligibleForOrdination : Int? = 0,
	val recentConvertsEligibleForOrdinationUuids : List<String>? = emptyList(),

	val singleAdults : Int? = 0,
	val singleAdultsUuids : List<String>? = emptyList(),

	val teachers : Int? = 0,
	val teachersUuids : List<String>? = emptyList(),

	val totalMembers : Int? = 0,
	val totalMembersUuids : List<String>? = emptyList(),

	val unordainedRecentConverts : Int? = 0,
	val unordainedRecentConvertsUuids : List<String>? = emptyList(),

	val women : Int? = 0,
	val womenUuids : List<String>? = emptyList(),

	val youngMen : Int? = 0,
	val youngMenUuids : List<String>? = emptyList(),

	val youngMenRecentConverts : Int? = 0,
	val youngMenRecentConvertsUuids : List<String>? = emptyList(),

	val youngSingleAdults : Int? = 0,
	val youngSingleAdultsUuids : List<String>? = emptyList(),

	val youngWomen : Int? = 0,
	val youngWomenUuids : List<String>? = emptyList(),

	val youngWomenRecentConverts : Int? = 0,
	val youngWomenRecentConvertsUuids : List<String>? = emptyList(),
	val youngWomen12_13 : Int? = 0,
	val youngWomen12_13Uuids : List<String>? = emptyList(),

	val youngWomen14_15 : Int? = 0,
	val youngWomen14_15Uuids : List<String>? = emptyList(),

	val youngWomen16_17 : Int? = 0,
	val youngWomen16_17Uuids : List<String>? = emptyList()
)
