/*
 * Holds one week of class or quorum attendance as a kotlinx.serialization record, with the week's
 * partial date encoded through PartialDateSerializer.
 */
package org.valroro.membertools.shared.service.dto.attendance.classquorum

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Every property is nullable, so a decoded week may carry null for any of them, including the date
 * itself.
 */
@Serializable
data class DtoClassQuorumAttendanceWeek(
    @Serializable(with = PartialDateSerializer::class)
    val week: PartialDate?,
    val visitors: DtoClassQuorumVisitors?,
    val attended: List<String>?,
    val unattended: List<String>?,
    val editable: Boolean?,
)
