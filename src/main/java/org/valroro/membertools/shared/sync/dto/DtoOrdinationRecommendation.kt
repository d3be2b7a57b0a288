/*
 * Carries an ordination recommendation record through kotlinx serialization.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Fields default to null, so absent keys decode without error.
 */
@Serializable
data class DtoOrdinationRecommendation (
    var interviewDate: LocalDate? = null,
    var memberUuid: String? = null,
    var type: String? = null,
    var unitNumber: Long? = null
)
