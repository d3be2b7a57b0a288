/*
 * Holds a serializable temple recommend activations payload and converts it into a SyncData
 * record, tagged with the temple recommend activations feature and keyed by its unit number.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData
import kotlinx.serialization.Serializable

@Serializable
data class DtoTempleRecommendActivations(
    val unitNumber: Long?,
    val printedBook: Boolean?,
    val activations: List<DtoTempleRecommendActivation>?
) {
    internal fun mapToSyncData(): SyncData? {
        // A null unitNumber makes the whole result null; printedBook and activations play no part
        // in the mapping.
        return unitNumber?.let {
            return SyncData(
                feature = FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS,
                unitNumber = it
            )
        }
    }
}
