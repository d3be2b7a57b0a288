/*
 * Serializable monthly temple schedule payload that decodes its month with a partial-date
 * serializer and can be reduced to a SyncData record tagged with unit and month.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoTempleSchedule(
    val unitNumber: Long?,
    @Serializable(PartialDateSerializer::class) val month: PartialDate?,
    val schedules: List<DtoTempleDaySchedule>?
) {
    /**
     * Both unitNumber and month must be non-null, or the result is null, and schedules are not
     * passed into the SyncData.
     */
    internal fun mapToSyncData() = unitNumber?.let { unit ->
        month?.let {
            SyncData(
                feature = FeatureType.TEMPLES_SCHEDULES,
                unitNumber = unit,
                date = it
            )
        }
    }
}
