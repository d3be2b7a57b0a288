/*
 * Serializable calendar month, held as a PartialDate through its custom serializer, with a list of
 * events; both fields may be null.
 */
package org.valroro.membertools.shared.service.dto.calendar

import kotlinx.serialization.Serializable

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoCalendarMonth(
    @Serializable(with = PartialDateSerializer::class)
    val month: PartialDate?,
    val events: List<DtoEvent>?,
)
