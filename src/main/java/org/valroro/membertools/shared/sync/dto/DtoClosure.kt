/*
 * Describes a closure period with optional start and end dates, each read and written through
 * PartialDateSerializer rather than a default date format.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Every field is nullable, so a closure may lack either date or the limited-hours flag.
 */
@Serializable
data class DtoClosure(
    @Serializable(with = PartialDateSerializer::class) val startDate: PartialDate?,
    @Serializable(with = PartialDateSerializer::class) val endDate: PartialDate?,
    val limitedHours: Boolean?,
)
