package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData
import kotlinx.serialization.Serializable

@Serializable
data class DtoBoundary(
    val unitNumber: Long?,
    val boundary: List<List<String>>?
){
    /**
     * Returns null when unitNumber is missing; otherwise only the unit number is kept, and
     * boundary coordinates are dropped.
     */
    internal fun mapToSyncData(): SyncData? {
        val type = FeatureType.BOUNDARIES
        val unitNumber = unitNumber
        if(unitNumber == null){
            return null
        } else {
            return SyncData(
                type,
                unitNumber
            )
        }

    }
}
