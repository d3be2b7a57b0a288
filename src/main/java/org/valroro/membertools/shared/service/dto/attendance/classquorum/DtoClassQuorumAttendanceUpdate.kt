/*
 * Serializable body for updating one month of class and quorum attendance; unlike the fetched
 * form, unitNumber and month are required, while weeks may be null.
 */
package org.valroro.membertools.shared.service.dto.attendance.classquorum

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoClassQuorumAttendanceUpdate(
    val unitNumber: Long,
    @Serializable(with = PartialDateSerializer::class)
    val month: PartialDate,
    val weeks: List<DtoClassQuorumAttendanceWeekUpdate>?,
)
