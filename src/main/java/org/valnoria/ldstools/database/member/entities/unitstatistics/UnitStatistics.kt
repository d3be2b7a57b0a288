/*
 * Holds one unit's membership counts as an immutable value keyed by unitNumber, with one Int count
 * per category of members, youth, children, households, adults, endowment and recent converts.
 * Because it is a data class, it gets value equality, copy and positional component functions from
 * its fields.
 */
package org.valnoria.ldstools.database.member.entities.unitstatistics

/**
 * Parameter order fixes the componentN numbering, so inserting or moving a field shifts every
 * positional destructuring. Nothing here checks the ranges of the counts or that subgroups sum to
 * their totals.
 */
data class UnitStatistics(
    val unitNumber: Long,

    val totalMembers: Int,

    val men: Int,
    val highPriests: Int,
    val elders: Int,
    val prospectiveElders: Int,

    val women: Int,

    val youngMen: Int,
    val priests: Int,
    val teachers: Int,
    val deacons: Int,

    val youngWomen: Int,
    val laurels: Int,
    val miaMaids: Int,
    val beehive: Int,

    val children: Int,
    val infants: Int,

    val households: Int,
    val householdsWithoutMelchizedekPriesthoodHolder: Int,
    val householdsWithYouth: Int,
    val householdsWithChildren: Int,
    val householdsWithSingleParentAndYouthOrChildren: Int,

    val adults: Int,
    val marriedAdults: Int,
    val singleAdults: Int,
    val youngSingleAdults: Int,

    val endowedAdults: Int,
    val endowedWithRecommend: Int,
    val endowedWithoutRecommend: Int,

    val recentConverts: Int,
    val adultMaleRecentConverts: Int,
    val adultFemaleRecentConverts: Int,
    val youngMenRecentConverts: Int,
    val youngWomenRecentConverts: Int,
    val childrenAge8to11RecentConverts: Int,
    val recentConvertsEligibleForOrdination: Int,
    val ordainedRecentConverts: Int,
    val unordainedRecentConverts: Int,

    val individualsNotIncluded: Int,
    val membersOfRecordAge9OrOlder: Int,
    val baptizedNotConfirmed: Int,
    val invalidBirthdate: Int,
)
