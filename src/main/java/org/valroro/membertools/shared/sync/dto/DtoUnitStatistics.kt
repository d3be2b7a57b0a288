/*
 * Holds one unit's statistics as a serializable record, where each category has an optional count
 * and an optional list of UUIDs for the members or households it counts. Every property defaults
 * to null, so kotlinx.serialization treats each key as optional when decoding, and a payload with
 * only some categories still produces an object whose other fields are null. The class does not
 * compare a count with its list: for example, men = 3 with menUuids holding two entries is kept
 * exactly as received. After decoding, callers use mapToSyncData to turn the record into a
 * SyncData entry tagged as unit statistics and keyed by the unit number. No other member reads the
 * statistic fields, so adding or renaming a category changes only the serialized shape.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

// Per-unit member counts, each paired with the UUIDs of the members it counts.
@Serializable
data class DtoUnitStatistics(
    val unitNumber: Long? = null,
    val adultFemaleRecentConverts: Int? = null,
    val adultFemaleRecentConvertsUuids: List<String>? = null,
    val adultMaleRecentConverts: Int? = null,
    val adultMaleRecentConvertsUuids: List<String>? = null,
    val adults: Int? = null,
    val adultsUuids: List<String>? = null,
    val baptizedNotConfirmed: Int? = null,
    val baptizedNotConfirmedUuids: List<String>? = null,
    val children: Int? = null,
    val childrenUuids: List<String>? = null,
    val childrenAge8to11RecentConverts: Int? = null,
    val childrenAge8to11RecentConvertsUuids: List<String>? = null,
    val deacons: Int? = null,
    val deaconsUuids: List<String>? = null,
    val elders: Int? = null,
    val eldersUuids: List<String>? = null,
    val endowedAdults: Int? = null,
    val endowedAdultsUuids: List<String>? = null,
    val endowedWithRecommend: Int? = null,
    val endowedWithRecommendUuids: List<String>? = null,
    val endowedWithoutRecommend: Int? = null,
    val endowedWithoutRecommendUuids: List<String>? = null,
    val highPriests: Int? = null,
    val highPriestsUuids: List<String>? = null,
    val households: Int? = null,
    val householdsUuids: List<String>? = null,
    val householdsWithChildren: Int? = null,
    val householdsWithChildrenUuids: List<String>? = null,
    val householdsWithSingleParentAndYouthOrChildren: Int? = null,
    val householdsWithSingleParentAndYouthOrChildrenUuids: List<String>? = null,
    val householdsWithYouth: Int? = null,
    val householdsWithYouthUuids: List<String>? = null,
    val householdsWithoutMelchizedekPriesthoodHolder: Int? = null,
    val householdsWithoutMelchizedekPriesthoodHolderUuids: List<String>? = null,
    val individualsNotIncluded: Int? = null,
    val individualsNotIncludedUuids: List<String>? = null,
    val infants: Int? = null,
    val infantsUuids: List<String>? = null,
    val invalidBirthdate: Int? = null,
    val invalidBirthdateUuids: List<String>? = null,
    val marriedAdults: Int? = null,
    val marriedAdultsUuids: List<String>? = null,
    val membersOfRecordAge9OrOlder: Int? = null,
    val membersOfRecordAge9OrOlderUuids: List<String>? = null,
    val men: Int? = null,
    val menUuids: List<String>? = null,
    val ordainedRecentConverts: Int? = null,
    val ordainedRecentConvertsUuids: List<String>? = null,
    val priests: Int? = null,
    val priestsUuids: List<String>? = null,
    val prospectiveElders: Int? = null,
    val prospectiveEldersUuids: List<String>? = null,
    val recentConverts: Int? = null,
    val recentConvertsUuids: List<String>? = null,
    val recentConvertsEligibleForOrdination: Int? = null,
    val recentConvertsEligibleForOrdinationUuids: List<String>? = null,
    val singleAdults: Int? = null,
    val singleAdultsUuids: List<String>? = null,
    val teachers: Int? = null,
    val teachersUuids: List<String>? = null,
    val totalMembers: Int? = null,
    val totalMembersUuids: List<String>? = null,
    val unordainedRecentConverts: Int? = null,
    val unordainedRecentConvertsUuids: List<String>? = null,
    val women: Int? = null,
    val womenUuids: List<String>? = null,
    val youngMen: Int? = null,
    val youngMenUuids: List<String>? = null,
    val youngMenRecentConverts: Int? = null,
    val youngMenRecentConvertsUuids: List<String>? = null,
    val youngSingleAdults: Int? = null,
    val youngSingleAdultsUuids: List<String>? = null,
    val youngWomen: Int? = null,
    val youngWomenUuids: List<String>? = null,
    val youngWomenRecentConverts: Int? = null,
    val youngWomenRecentConvertsUuids: List<String>? = null,
    val youngWomen12_13: Int? = null,
    val youngWomen12_13Uuids: List<String>? = null,
    val youngWomen14_15: Int? = null,
    val youngWomen14_15Uuids: List<String>? = null,
    val youngWomen16_17: Int? = null,
    val youngWomen16_17Uuids: List<String>? = null,
) {

    // Only unitNumber reaches the result; every count and UUID list is ignored here, so the
    // returned SyncData carries the feature type and unit number alone.
    internal fun mapToSyncData(): SyncData? {
        // The feature type is fixed and does not depend on the record's content, so every instance
        // of this class maps to the same category. The unit number is passed through unchanged as
        // the key. For example, unitNumber = 42 with any mix of counts gives
        // SyncData(UNIT_STATISTICS, 42), and two records for unit 42 with different statistics
        // give equal arguments to SyncData. The safe call together with let means SyncData is
        // constructed only when a unit number is present.
        val type = FeatureType.UNIT_STATISTICS
        // A null unitNumber yields null instead of a SyncData, so callers must handle a missing
        // record; any other field being null has no effect on the outcome.
        return this.unitNumber?.let { SyncData(type, it) }
    }
}
