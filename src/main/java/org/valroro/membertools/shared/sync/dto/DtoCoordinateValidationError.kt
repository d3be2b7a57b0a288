package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Serialized form of a coordinates validation error; type is nullable, so a payload without it
 * still decodes.
 */
@Serializable
data class DtoCoordinateValidationError(
    val type: String? = null,
)
