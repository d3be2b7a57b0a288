/*
 * Serializable recommendation update whose type is an OrdinanceType rather than a string.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.OrdinanceType

/**
 * Every field is required and immutable, so decoding fails if any key is missing.
 */
@Serializable
data class DtoOrdinationRecommendationUpdate (
    val interviewDate: LocalDate,
    val memberUuid: String,
    val type: OrdinanceType,
    val unitNumber: Long
)
