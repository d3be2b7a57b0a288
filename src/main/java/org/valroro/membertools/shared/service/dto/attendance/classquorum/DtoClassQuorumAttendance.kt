/*
 * Holds one unit's class and quorum attendance for a month as a serializable payload, with every
 * field nullable; mapToSyncData reduces it to a SyncData record tagged CLASS_QUORUM_ATTENDANCE.
 */
package org.valroro.membertools.shared.service.dto.attendance.classquorum

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoClassQuorumAttendance(
    val unitNumber: Long?,
    @Serializable(with = PartialDateSerializer::class)
    val month: PartialDate?,
    val orgUuids: List<String>?,
    val editableOrgUuids: List<String>?,
    val weeks: List<DtoClassQuorumAttendanceWeek>?,
    val permissions: List<String>?,
) {
    /**
     * Both unitNumber and month must be non-null to build the record; if either is missing the
     * result is null, so no record is made with only part of its key.
     */
    internal fun mapToSyncData(): SyncData? =
        if (unitNumber != null && month != null) {
            SyncData(
                FeatureType.CLASS_QUORUM_ATTENDANCE,
                unitNumber,
                month,
            )
        } else {
            null
        }
}
