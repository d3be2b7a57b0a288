/*
 * Holds a serializable record of a member who moved out, with an optional partial move-out date
 * and next unit, and turns it into a sync entry keyed by unit number.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoMovedOutMember(
    val unitNumber: Long?,
    val displayName: String?,
    @Serializable(with = PartialDateSerializer::class)
    val priorUnitMoveOutDate: PartialDate?,
    val nextUnit: DtoUnit?
) {
    /**
     * Yields null when unitNumber is null, so such members produce no SyncData.
     */
    internal fun mapToSyncData() = unitNumber?.let {
        SyncData(FeatureType.MEMBERS_MOVED_OUT, it.toLong())
    }
}
