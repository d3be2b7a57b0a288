package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Wire format for one week's attendance count.
 *
 * [week] is serialised via `PartialDateSerializer`. All fields are nullable
 * but must be present in the serialised form.
 */
@Serializable
data class DtoSacramentAttendanceWeek(
    @Serializable(with = PartialDateSerializer::class)
    val week: PartialDate?,
    val value: Int?,
    val editable: Boolean?
)
