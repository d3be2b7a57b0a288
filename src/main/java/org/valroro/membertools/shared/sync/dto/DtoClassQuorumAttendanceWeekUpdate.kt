/*
 * Serializable payload updating one week's attendance: a partial-date week encoded by its custom
 * serializer, optional visitor counts, and nullable attended and unattended string lists.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoClassQuorumAttendanceWeekUpdate(
    @Serializable(with = PartialDateSerializer::class)
    val week: PartialDate,

    val visitors: DtoClassQuorumVisitors?,

    val attended: List<String>?,
    val unattended: List<String>?
)
