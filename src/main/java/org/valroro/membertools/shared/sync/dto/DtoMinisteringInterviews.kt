/*
 * Serializable per-unit ministering interview payload that maps to a SyncData entry.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoMinisteringInterviews (
    val unitNumber: Long?,

    val ministers: List<DtoMinisterInterviews>?
) {
    /**
     * Yields null when unitNumber is null, skipping the SyncData entry.
     */
    internal fun mapToSyncData(featureType: FeatureType): SyncData? = unitNumber?.let { SyncData(featureType, unitNumber) }
}
