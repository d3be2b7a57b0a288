/*
 * Carries a removal request as received and expands it into SyncData entries that describe what
 * should be removed. The mapping function parses each feature name into a FeatureType and combines
 * it with whichever of unitNumbers and dates are present. When both lists are present it adds
 * their cross product, and when only one is present it adds one entry per element. When neither is
 * present it adds a single entry for the whole feature.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoSyncRemove(
    val features: List<String>?,
    val unitNumbers: List<Long>?,
    val householdUuids: List<String>?,
    val personUuids: List<String>?,
    val messageIds: List<String>?,
    val dates: List<@Serializable(with = PartialDateSerializer::class) PartialDate>?,
)

/*
 * Maps the data transfer object to the internal representation of what should be removed
 */
fun DtoSyncRemove.mapToRemoveSyncStates(): ArrayList<SyncData> {
    val removeList = ArrayList<SyncData>()

    val featuresListString: List<String?>? = features
    val unitNumbers: List<Long>? = unitNumbers
    val dates: List<PartialDate>? = dates

    featuresListString?.forEach { featureString: String? ->
        val feature: FeatureType? = try {
            featureString?.let { FeatureType.valueOf(it) }
        } catch (e: Exception) {
            null
        }
        if (feature != null) {
            // Example: 2 unit numbers and 3 dates give 6 entries for this feature. An empty but
            // non-null list still takes this branch and adds nothing, and a repeated feature name
            // adds its entries again.
            if (unitNumbers != null && dates != null) {
                unitNumbers.forEach { unitNumber ->
                    dates.forEach { date ->
                        removeList.add(
                            SyncData(
                                feature = feature,
                                unitNumber = unitNumber.toLong(),
                                date = date
                            )
                        )
                    }
                }
            } else if (unitNumbers != null) {
                /* Remove unit numbers */
                unitNumbers.forEach { unitNumber: Long ->
                    removeList.add(
                        SyncData(feature = feature, unitNumber = unitNumber.toLong(), date = null)
                    )
                }
            } else if (dates != null) {
                /* Remove dates */
                dates.forEach { date: PartialDate ->
                    removeList.add(SyncData(feature = feature, unitNumber = null, date = date))
                }
            } else {
                /* Remove the entire feature */
                removeList.add(SyncData(feature = feature, unitNumber = null, date = null))
            }
        }
    }

    /**
     * The list is empty when features is null or when no name parses.
     */
    return removeList
}
