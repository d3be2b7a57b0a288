/*
 * Wraps a serializable attendance record and converts it into a SyncData entry tagged with the
 * class quorum attendance feature.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Only unitNumber and month reach mapToSyncData; orgUuids, weeks and permissions stay out of the
 * SyncData it builds.
 */
@Serializable
data class DtoClassQuorumAttendance(
    val unitNumber: Long?,
    val month: PartialDate?,
    val orgUuids: List<String>?,
    val weeks: List<DtoClassQuorumAttendanceWeek>?,
    val permissions: List<String>?
) {
    // Yields null when the unit number or the month is missing
    internal fun mapToSyncData(): SyncData? {
        // Each elvis return leaves the whole function before the constructor runs, so no partly
        // filled SyncData is created.
        return SyncData(
            feature = FeatureType.CLASS_QUORUM_ATTENDANCE,
            unitNumber = unitNumber ?: return null,
            date = month ?: return null
        )
    }
}
