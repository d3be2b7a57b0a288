/*
 * Turns a DtoSyncIds into SyncData entries by walking each feature name and expanding it over
 * whichever of unit numbers and dates are present.
 */
@file:JvmName("DtoSyncIdsKt")

package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

// Builds one sync state per known feature, crossed with the given unit numbers and dates; unknown feature names are skipped.
fun DtoSyncIds.mapToRemoveSyncStates(): List<SyncData> {
    val removeIds = mutableListOf<SyncData>()
    // A null features list gives an empty result.
    this.features?.forEach { featureName ->
        val type = try { featureName?.let { FeatureType.valueOf(it) } } catch (e: Exception) { null }
        // valueOf throws for names that are not FeatureType constants; the catch turns that into
        // null, so the name is skipped.
        if (type == null) return@forEach
        // Cross product: units [1, 2] and dates [d] give (type, 1, d) and (type, 2, d).
        if (this.unitNumbers != null && this.dates != null) {
            unitNumbers.forEach { unitNum ->
                this.dates.forEach { date ->
                    removeIds.add(SyncData(type, unitNum, date))
                }
            }
        } else if (this.unitNumbers != null) {
            unitNumbers.forEach { unitNum ->
                removeIds.add(SyncData(type, unitNum, null))
            }
        } else if (this.dates != null) {
            this.dates.forEach { date ->
                removeIds.add(SyncData(type, null, date))
            }
        } else {
            // With both lists null, the feature still yields one entry with neither unit nor date.
            removeIds.add(SyncData(type, null, null))
        }
    }
    return removeIds
}
