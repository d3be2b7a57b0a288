package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Wire format for one week entry of an attendance update.
 *
 * [week] is required and serialised via `PartialDateSerializer`; [value] is
 * nullable but must be present in the serialised form.
 */
@Serializable
class DtoSacramentAttendanceWeekUpdate(
    @Serializable(with = PartialDateSerializer::class)
    val week: PartialDate,
    val value: Int?
)
