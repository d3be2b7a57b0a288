package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected sacrament attendance update: the validation type the server found.
 */
@Serializable
data class DtoSacramentAttendanceRequestError(
    val data: DtoSacramentAttendanceValidationError? = null,
)
