/*
 * Serializable single attendance record that pairs a partial date with an attended flag.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Both fields may be null, and a non-null date is encoded through PartialDateSerializer.
 */
@Serializable
data class DtoSacramentAttendanceRecord(
    @Serializable(PartialDateSerializer::class)
    val date: PartialDate?,
    val attended: Boolean?,
)
