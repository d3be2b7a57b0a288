/*
 * Holds one unit's membership statistics as received through sync: a nullable unit number, then
 * pairs made of a nullable count and a nullable list of strings for each category. Values enter
 * only through the constructor, either called directly or by the kotlinx.serialization decoder,
 * and are never changed afterwards. Every field is private and has no getter, so outside the class
 * the data can be read only by serializing the object again or by calling toString. Since this is
 * a plain class and not a data class, equals and hashCode compare identity, so two instances
 * decoded from the same input are not equal.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * The serialization plugin builds a serializer from the primary constructor and uses each
 * parameter name as its key, private ones included, so renaming a parameter changes the key that
 * is read and written. No parameter has a default value, so under the default Json configuration
 * every key must appear in the input, although its value may be null. The class keeps no relation
 * between a count and its list: a count of 3 next to a list of two entries is decoded and printed
 * exactly as received. Inside each pair the count comes first and the list follows, and the
 * age-banded groups come after the general ones.
 */
@Serializable
class DtoUnitStatistics (
    private val unitNumber: Long?,
    private val adultFemaleRecentConverts: Int?,
    private val adultFemaleRecentConvertsUuids: List<String>?,
    private val adultMaleRecentConverts: Int?,
    private val adultMaleRecentConvertsUuids: List<String>?,
    private val adults: Int?,
    private val adultsUuids: List<String>?,
    private val baptizedNotConfirmed: Int?,
    private val baptizedNotConfirmedUuids: List<String>?,
    private val children: Int?,
    private val childrenUuids: List<String>?,
    private val childrenAge8to11RecentConverts: Int?,
    private val childrenAge8to11RecentConvertsUuids: List<String>?,
    private val deacons: Int?,
    private val deaconsUuids: List<String>?,
    private val elders: Int?,
    private val eldersUuids: List<String>?,
    private val endowedAdults: Int?,
    private val endowedAdultsUuids: List<String>?,
    private val endowedWithRecommend: Int?,
    private val endowedWithRecommendUuids: List<String>?,
    private val endowedWithoutRecommend: Int?,
    private val endowedWithoutRecommendUuids: List<String>?,
    private val highPriests: Int?,
    private val highPriestsUuids: List<String>?,
    private val households: Int?,
    private val householdsUuids: List<String>?,
    private val householdsWithChildren: Int?,
    private val householdsWithChildrenUuids: List<String>?,
    private val householdsWithSingleParentAndYouthOrChildren: Int?,
    private val householdsWithSingleParentAndYouthOrChildrenUuids: List<String>?,
    private val householdsWithYouth: Int?,
    private val householdsWithYouthUuids: List<String>?,
    private val householdsWithoutMelchizedekPriesthoodHolder: Int?,
    private val householdsWithoutMelchizedekPriesthoodHolderUuids: List<String>?,
    private val individualsNotIncluded: Int?,
    private val individualsNotIncludedUuids: List<String>?,
    private val infants: Int?,
    private val infantsUuids: List<String>?,
    private val invalidBirthdate: Int?,
    private val invalidBirthdateUuids: List<String>?,
    private val marriedAdults: Int?,
    private val marriedAdultsUuids: List<String>?,
    private val membersOfRecordAge9OrOlder: Int?,
    private val membersOfRecordAge9OrOlderUuids: List<String>?,
    private val men: Int?,
    private val menUuids: List<String>?,
    private val ordainedRecentConverts: Int?,
    private val ordainedRecentConvertsUuids: List<String>?,
    private val priests: Int?,
    private val priestsUuids: List<String>?,
    private val prospectiveElders: Int?,
    private val prospectiveEldersUuids: List<String>?,
    private val recentConverts: Int?,
    private val recentConvertsUuids: List<String>?,
    private val recentConvertsEligibleForOrdination: Int?,
    private val recentConvertsEligibleForOrdinationUuids: List<String>?,
    private val singleAdults: Int?,
    private val singleAdultsUuids: List<String>?,
    private val teachers: Int?,
    private val teachersUuids: List<String>?,
    private val totalMembers: Int?,
    private val totalMembersUuids: List<String>?,
    private val unordainedRecentConverts: Int?,
    private val unordainedRecentConvertsUuids: List<String>?,
    private val women: Int?,
    private val womenUuids: List<String>?,
    private val youngMen: Int?,
    private val youngMenUuids: List<String>?,
    private val youngMenRecentConverts: Int?,
    private val youngMenRecentConvertsUuids: List<String>?,
    private val youngSingleAdults: Int?,
    private val youngSingleAdultsUuids: List<String>?,
    private val youngWomen: Int?,
    private val youngWomenUuids: List<String>?,
    private val youngWomenRecentConverts: Int?,
    private val youngWomenRecentConvertsUuids: List<String>?,
    private val youngWomen12_13: Int?,
    private val youngWomen12_13Uuids: List<String>?,
    private val youngWomen14_15: Int?,
    private val youngWomen14_15Uuids: List<String>?,
    private val youngWomen16_17: Int?,
    private val youngWomen16_17Uuids: List<String>?
) {
    // Builds the text by hand, not through a data-class toString, so a constructor parameter that
    // is added, removed or renamed has to be changed in this template as well, or the printed text
    // will leave it out or fail to compile.
    override fun toString(): String {
        // String templates print a null value as null and a list through its own toString, which
        // separates entries with a comma and a space and wraps them in brackets. For example,
        // unitNumber null, adults 2 and adultsUuids holding a and b give
        // DtoUnitStatistics(unitNumber=null, ..., adults=2, adultsUuids=[a, b], ...). Every entry
        // of every list is printed in full, so the length of the result grows with the size of the
        // lists, and logging it writes out every identifier the object holds. The field order here
        // follows the constructor order.
        return "DtoUnitStatistics(unitNumber=$unitNumber, adultFemaleRecentConverts=$adultFemaleRecentConverts, adultFemaleRecentConvertsUuids=$adultFemaleRecentConvertsUuids, adultMaleRecentConverts=$adultMaleRecentConverts, adultMaleRecentConvertsUuids=$adultMaleRecentConvertsUuids, adults=$adults, adultsUuids=$adultsUuids, baptizedNotConfirmed=$baptizedNotConfirmed, baptizedNotConfirmedUuids=$baptizedNotConfirmedUuids, children=$children, childrenUuids=$childrenUuids, childrenAge8to11RecentConverts=$childrenAge8to11RecentConverts, childrenAge8to11RecentConvertsUuids=$childrenAge8to11RecentConvertsUuids, deacons=$deacons, deaconsUuids=$deaconsUuids, elders=$elders, eldersUuids=$eldersUuids, endowedAdults=$endowedAdults, endowedAdultsUuids=$endowedAdultsUuids, endowedWithRecommend=$endowedWithRecommend, endowedWithRecommendUuids=$endowedWithRecommendUuids, endowedWithoutRecommend=$endowedWithoutRecommend, endowedWithoutRecommendUuids=$endowedWithoutRecommendUuids, highPriests=$highPriests, highPriestsUuids=$highPriestsUuids, households=$households, householdsUuids=$householdsUuids, householdsWithChildren=$householdsWithChildren, householdsWithChildrenUuids=$householdsWithChildrenUuids, householdsWithSingleParentAndYouthOrChildren=$householdsWithSingleParentAndYouthOrChildren, householdsWithSingleParentAndYouthOrChildrenUuids=$householdsWithSingleParentAndYouthOrChildrenUuids, householdsWithYouth=$householdsWithYouth, householdsWithYouthUuids=$householdsWithYouthUuids, householdsWithoutMelchizedekPriesthoodHolder=$householdsWithoutMelchizedekPriesthoodHolder, householdsWithoutMelchizedekPriesthoodHolderUuids=$householdsWithoutMelchizedekPriesthoodHolderUuids, individualsNotIncluded=$individualsNotIncluded, individualsNotIncludedUuids=$individualsNotIncludedUuids, infants=$infants, infantsUuids=$infantsUuids, invalidBirthdate=$invalidBirthdate, invalidBirthdateUuids=$invalidBirthdateUuids, marriedAdults=$marriedAdults, marriedAdultsUuids=$marriedAdultsUuids, membersOfRecordAge9OrOlder=$membersOfRecordAge9OrOlder, membersOfRecordAge9OrOlderUuids=$membersOfRecordAge9OrOlderUuids, men=$men, menUuids=$menUuids, ordainedRecentConverts=$ordainedRecentConverts, ordainedRecentConvertsUuids=$ordainedRecentConvertsUuids, priests=$priests, priestsUuids=$priestsUuids, prospectiveElders=$prospectiveElders, prospectiveEldersUuids=$prospectiveEldersUuids, recentConverts=$recentConverts, recentConvertsUuids=$recentConvertsUuids, recentConvertsEligibleForOrdination=$recentConvertsEligibleForOrdination, recentConvertsEligibleForOrdinationUuids=$recentConvertsEligibleForOrdinationUuids, singleAdults=$singleAdults, singleAdultsUuids=$singleAdultsUuids, teachers=$teachers, teachersUuids=$teachersUuids, totalMembers=$totalMembers, totalMembersUuids=$totalMembersUuids, unordainedRecentConverts=$unordainedRecentConverts, unordainedRecentConvertsUuids=$unordainedRecentConvertsUuids, women=$women, womenUuids=$womenUuids, youngMen=$youngMen, youngMenUuids=$youngMenUuids, youngMenRecentConverts=$youngMenRecentConverts, youngMenRecentConvertsUuids=$youngMenRecentConvertsUuids, youngSingleAdults=$youngSingleAdults, youngSingleAdultsUuids=$youngSingleAdultsUuids, youngWomen=$youngWomen, youngWomenUuids=$youngWomenUuids, youngWomenRecentConverts=$youngWomenRecentConverts, youngWomenRecentConvertsUuids=$youngWomenRecentConvertsUuids, youngWomen12_13=$youngWomen12_13, youngWomen12_13Uuids=$youngWomen12_13Uuids, youngWomen14_15=$youngWomen14_15, youngWomen14_15Uuids=$youngWomen14_15Uuids, youngWomen16_17=$youngWomen16_17, youngWomen16_17Uuids=$youngWomen16_17Uuids)"
    }
}
