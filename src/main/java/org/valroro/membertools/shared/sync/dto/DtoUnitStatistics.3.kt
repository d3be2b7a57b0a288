/*
 * Holds one unit's statistics as decoded by kotlinx.serialization and turns them into a SyncData
 * entry keyed by the unit number. Each statistic arrives as a nullable count paired with a
 * nullable list of UUID strings, and nothing here checks that a count matches the size of its
 * list. Apart from the generated data-class members, mapToSyncData is the one way other code
 * reaches this data, and it reads only the unit number; every other property is private and
 * travels only through serialization, equality, hashing and the string form.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Every property is nullable, so an explicit null is accepted for any statistic or list. Because
 * no property has a default value, whether an absent key decodes depends on how the decoder is
 * configured.
 */
@Serializable
data class DtoUnitStatistics(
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

    // Gives null when unitNumber is null, so callers must expect a unit without a record. None of
    // the counts or UUID lists is consulted, so two instances with the same unit number but
    // different statistics produce SyncData built from the same two arguments.
    internal fun mapToSyncData(): SyncData? {
        val type = FeatureType.UNIT_STATISTICS
        // let runs only for a non-null unitNumber, so unitNumber 1234 yields
        // SyncData(UNIT_STATISTICS, 1234), while a null unitNumber skips construction and returns
        // null directly.
        return this.unitNumber?.let { SyncData(type, it) }
    }
}
