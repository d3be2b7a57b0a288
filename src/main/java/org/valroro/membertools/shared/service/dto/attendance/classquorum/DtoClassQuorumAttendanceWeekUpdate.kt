/*
 * Carries one week's attendance change in the same shape, serialized through
 * kotlinx.serialization.
 */
package org.valroro.membertools.shared.service.dto.attendance.classquorum

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Unlike the week record, the week here is non-null and there is no editable flag, so every update
 * names its week.
 */
@Serializable
data class DtoClassQuorumAttendanceWeekUpdate(
    @Serializable(with = PartialDateSerializer::class)
    val week: PartialDate,
    val visitors: DtoClassQuorumVisitors?,
    val attended: List<String>?,
    val unattended: List<String>?,
)
