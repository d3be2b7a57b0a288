/*
 * Holds one unit's statistics as data to be serialized, keyed by a Long unit number. Each category
 * comes as a pair: an Int count and a list of string identifiers named with a Uuids suffix. Every
 * property is nullable and defaults to null, so an instance can be built, or decoded, with any
 * subset of categories. The class has no methods of its own; its values leave it only through
 * serialization and the generated data-class members.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * The serialization plugin encodes and decodes all primary constructor properties, private ones
 * included. A key missing from the input decodes to null, so an absent category stays separate
 * from a real zero: no elders key gives null, while elders set to 0 gives 0. With a Json format at
 * its default settings, properties still equal to their null default are left out when encoding.
 * Nothing checks that a count matches the size of its Uuids list, or that both are present:
 * deacons can be 3 while deaconsUuids is null or holds two entries. Because the properties are
 * private, other code cannot read them directly. The generated equals, hashCode and toString still
 * use every property.
 */
@Serializable
data class DtoUnitStatistics (
    private val unitNumber: Long? = null,
    private val adultFemaleRecentConverts: Int? = null,
    private val adultFemaleRecentConvertsUuids: List<String>? = null,
    private val adultMaleRecentConverts: Int? = null,
    private val adultMaleRecentConvertsUuids: List<String>? = null,
    private val adults: Int? = null,
    private val adultsUuids: List<String>? = null,
    private val baptizedNotConfirmed: Int? = null,
    private val baptizedNotConfirmedUuids: List<String>? = null,
    private val children: Int? = null,
    private val childrenUuids: List<String>? = null,
    private val childrenAge8to11RecentConverts: Int? = null,
    private val childrenAge8to11RecentConvertsUuids: List<String>? = null,
    private val deacons: Int? = null,
    private val deaconsUuids: List<String>? = null,
    private val elders: Int? = null,
    private val eldersUuids: List<String>? = null,
    private val endowedAdults: Int? = null,
    private val endowedAdultsUuids: List<String>? = null,
    private val endowedWithRecommend: Int? = null,
    private val endowedWithRecommendUuids: List<String>? = null,
    private val endowedWithoutRecommend: Int? = null,
    private val endowedWithoutRecommendUuids: List<String>? = null,
    private val highPriests: Int? = null,
    private val highPriestsUuids: List<String>? = null,
    private val households: Int? = null,
    private val householdsUuids: List<String>? = null,
    private val householdsWithChildren: Int? = null,
    private val householdsWithChildrenUuids: List<String>? = null,
    private val householdsWithSingleParentAndYouthOrChildren: Int? = null,
    private val householdsWithSingleParentAndYouthOrChildrenUuids: List<String>? = null,
    private val householdsWithYouth: Int? = null,
    private val householdsWithYouthUuids: List<String>? = null,
    private val householdsWithoutMelchizedekPriesthoodHolder: Int? = null,
    private val householdsWithoutMelchizedekPriesthoodHolderUuids: List<String>? = null,
    private val individualsNotIncluded: Int? = null,
    private val individualsNotIncludedUuids: List<String>? = null,
    private val infants: Int? = null,
    private val infantsUuids: List<String>? = null,
    private val invalidBirthdate: Int? = null,
    private val invalidBirthdateUuids: List<String>? = null,
    private val marriedAdults: Int? = null,
    private val marriedAdultsUuids: List<String>? = null,
    private val membersOfRecordAge9OrOlder: Int? = null,
    private val membersOfRecordAge9OrOlderUuids: List<String>? = null,
    private val men: Int? = null,
    private val menUuids: List<String>? = null,
    private val ordainedRecentConverts: Int? = null,
    private val ordainedRecentConvertsUuids: List<String>? = null,
    private val priests: Int? = null,
    private val priestsUuids: List<String>? = null,
    private val prospectiveElders: Int? = null,
    private val prospectiveEldersUuids: List<String>? = null,
    private val recentConverts: Int? = null,
    private val recentConvertsUuids: List<String>? = null,
    private val recentConvertsEligibleForOrdination: Int? = null,
    private val recentConvertsEligibleForOrdinationUuids: List<String>? = null,
    private val singleAdults: Int? = null,
    private val singleAdultsUuids: List<String>? = null,
    private val teachers: Int? = null,
    private val teachersUuids: List<String>? = null,
    private val totalMembers: Int? = null,
    private val totalMembersUuids: List<String>? = null,
    private val unordainedRecentConverts: Int? = null,
    private val unordainedRecentConvertsUuids: List<String>? = null,
    private val women: Int? = null,
    private val womenUuids: List<String>? = null,
    private val youngMen: Int? = null,
    private val youngMenUuids: List<String>? = null,
    private val youngMenRecentConverts: Int? = null,
    private val youngMenRecentConvertsUuids: List<String>? = null,
    private val youngSingleAdults: Int? = null,
    private val youngSingleAdultsUuids: List<String>? = null,
    private val youngWomen: Int? = null,
    private val youngWomenUuids: List<String>? = null,
    private val youngWomenRecentConverts: Int? = null,
    private val youngWomenRecentConvertsUuids: List<String>? = null,
    private val youngWomen12_13: Int? = null,
    private val youngWomen12_13Uuids: List<String>? = null,
    private val youngWomen14_15: Int? = null,
    private val youngWomen14_15Uuids: List<String>? = null,
    private val youngWomen16_17: Int? = null,
    private val youngWomen16_17Uuids: List<String>? = null
) {
}
