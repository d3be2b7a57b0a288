package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Serialized form of a sacrament attendance validation error; type is nullable, so a payload
 * without it still decodes.
 */
@Serializable
data class DtoSacramentAttendanceValidationError(
    val type: String?,
)
