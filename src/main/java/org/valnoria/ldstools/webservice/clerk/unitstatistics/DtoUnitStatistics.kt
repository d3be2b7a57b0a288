/*
 * Holds one unit's membership statistics as plain mutable properties. Each category is a pair: an
 * Int count, and a list of Long ids named the same with an IndividualIds suffix. Nothing in the
 * class ties a count to its list's size, so setting one leaves the other unchanged and callers
 * must keep the two in step. Every property type is nullable even though most defaults are not, so
 * readers must still handle null.
 */
package org.valnoria.ldstools.webservice.clerk.unitstatistics

/**
 * Every property has an initializer, so the class has only a no-argument constructor and is filled
 * by assigning properties after construction.
 */
class DtoUnitStatistics {
    /**
     * This is the one property that starts as null rather than a zero or empty value, so a caller
     * must set it explicitly.
     */
    var unitNumber: Long? = null
    /**
     * Counts start at 0, not null, so a category that is never filled still reads as zero.
     */
    var adultFemaleRecentConverts: Int? = 0
    /**
     * Each instance gets its own fresh list from mutableListOf(), so adding ids to one object's
     * list never changes another object's list.
     */
    var adultFemaleRecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var adultMaleRecentConverts: Int? = 0
    var adultMaleRecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var adults: Int? = 0
    var adultsIndividualIds: MutableList<Long>? = mutableListOf()
    var baptizedNotConfirmed: Int? = 0
    var baptizedNotConfirmedIndividualIds: MutableList<Long>? = mutableListOf()
    var beehive: Int? = 0
    var beehiveIndividualIds: MutableList<Long>? = mutableListOf()
    var children: Int? = 0
    var childrenIndividualIds: MutableList<Long>? = mutableListOf()
    var childrenAge8to11RecentConverts: Int? = 0
    var childrenAge8to11RecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var deacons: Int? = 0
    var deaconsIndividualIds: MutableList<Long>? = mutableListOf()
    var elders: Int? = 0
    var eldersIndividualIds: MutableList<Long>? = mutableListOf()
    var endowedAdults: Int? = 0
    var endowedAdultsIndividualIds: MutableList<Long>? = mutableListOf()
    var endowedWithRecommend: Int? = 0
    var endowedWithRecommendIndividualIds: MutableList<Long>? = mutableListOf()
    var endowedWithoutRecommend: Int? = 0
    var endowedWithoutRecommendIndividualIds: MutableList<Long>? = mutableListOf()
    var highPriests: Int? = 0
    var highPriestsIndividualIds: MutableList<Long>? = mutableListOf()
    var households: Int? = 0
    /**
     * Like the other id lists, this holds Long values under the IndividualIds naming, and the
     * class does not check what those values refer to.
     */
    var householdsIndividualIds: MutableList<Long>? = mutableListOf()
    var householdsWithChildren: Int? = 0
    var householdsWithChildrenIndividualIds: MutableList<Long>? = mutableListOf()
    var householdsWithSingleParentAndYouthOrChildren: Int? = 0
    var householdsWithSingleParentAndYouthOrChildrenIndividualIds: MutableList<Long>? = mutableListOf()
    var householdsWithYouth: Int? = 0
    var householdsWithYouthIndividualIds: MutableList<Long>? = mutableListOf()
    var householdsWithoutMelchizedekPriesthoodHolder: Int? = 0
    var householdsWithoutMelchizedekPriesthoodHolderIndividualIds: MutableList<Long>? = mutableListOf()
    var individualsNotIncluded: Int? = 0
    /**
     * If a caller replaces this list with null, a safe call such as add through ?. does nothing
     * and the id is dropped without an error.
     */
    var individualsNotIncludedIndividualIds: MutableList<Long>? = mutableListOf()
    var infants: Int? = 0
    var infantsIndividualIds: MutableList<Long>? = mutableListOf()
    var invalidBirthdate: Int? = 0
    var invalidBirthdateIndividualIds: MutableList<Long>? = mutableListOf()
    var laurels: Int? = 0
    var laurelsIndividualIds: MutableList<Long>? = mutableListOf()
    var marriedAdults: Int? = 0
    var marriedAdultsIndividualIds: MutableList<Long>? = mutableListOf()
    var membersOfRecordAge9OrOlder: Int? = 0
    var membersOfRecordAge9OrOlderIndividualIds: MutableList<Long>? = mutableListOf()
    var men: Int? = 0
    var menIndividualIds: MutableList<Long>? = mutableListOf()
    var miaMaids: Int? = 0
    var miaMaidsIndividualIds: MutableList<Long>? = mutableListOf()
    var ordainedRecentConverts: Int? = 0
    var ordainedRecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var priests: Int? = 0
    var priestsIndividualIds: MutableList<Long>? = mutableListOf()
    var prospectiveElders: Int? = 0
    var prospectiveEldersIndividualIds: MutableList<Long>? = mutableListOf()
    var recentConverts: Int? = 0
    var recentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var recentConvertsEligibleForOrdination: Int? = 0
    var recentConvertsEligibleForOrdinationIndividualIds: MutableList<Long>? = mutableListOf()
    var singleAdults: Int? = 0
    var singleAdultsIndividualIds: MutableList<Long>? = mutableListOf()
    var teachers: Int? = 0
    var teachersIndividualIds: MutableList<Long>? = mutableListOf()
    /**
     * No code here derives this total from the other counts; it holds whatever value a caller
     * assigns.
     */
    var totalMembers: Int? = 0
    var totalMembersIndividualIds: MutableList<Long>? = mutableListOf()
    var unordainedRecentConverts: Int? = 0
    var unordainedRecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var women: Int? = 0
    var womenIndividualIds: MutableList<Long>? = mutableListOf()
    var youngMen: Int? = 0
    var youngMenIndividualIds: MutableList<Long>? = mutableListOf()
    var youngMenRecentConverts: Int? = 0
    var youngMenRecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
    var youngSingleAdults: Int? = 0
    var youngSingleAdultsIndividualIds: MutableList<Long>? = mutableListOf()
    var youngWomen: Int? = 0
    var youngWomenIndividualIds: MutableList<Long>? = mutableListOf()
    var youngWomenRecentConverts: Int? = 0
    /**
     * This is the last count and id-list pair, and it uses the same 0 and empty-list defaults as
     * every other pair above.
     */
    var youngWomenRecentConvertsIndividualIds: MutableList<Long>? = mutableListOf()
}
