/*
 * Serializable update carrying one unit's sacrament attendance for a month, with optional weekly
 * entries.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The month is encoded through PartialDateSerializer, and a null weeks list is kept distinct from
 * an empty one.
 */
@Serializable
data class DtoSacramentAttendanceMonthUpdate(
    val unitNumber: Long,
    @Serializable(PartialDateSerializer::class)
    val month: PartialDate,
    val weeks: List<DtoSacramentAttendanceWeekUpdate>?,
)
