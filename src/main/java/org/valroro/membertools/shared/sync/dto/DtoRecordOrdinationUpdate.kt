/*
 * Holds one record update for a member, identified by unit number and member UUID, as a
 * kotlinx.serialization payload.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.OrdinanceType

/**
 * The date field is serialized as ISO 8601 year-month-day text rather than as separate numeric
 * fields.
 */
@Serializable
data class DtoRecordOrdinationUpdate(
    val unitNumber: Long,
    val memberUuid: String,
    val type: OrdinanceType,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val date: LocalDate,
    val officiatorMrn: String,
)
