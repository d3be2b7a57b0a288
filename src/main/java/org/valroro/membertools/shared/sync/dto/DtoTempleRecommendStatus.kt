/*
 * Serializable temple recommend status payload that can be reduced to a SyncData record for its
 * unit.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoTempleRecommendStatus(
    val unitNumber: Long?,
    val recommends: List<DtoTempleRecommend>?
) {
    /**
     * Returns null when unitNumber is null, and the recommends list is not passed into the
     * SyncData.
     */
    internal fun mapToSyncData() = unitNumber?.let {
        SyncData(
            feature = FeatureType.TEMPLE_RECOMMEND_STATUS,
            unitNumber = it
        )
    }
}
