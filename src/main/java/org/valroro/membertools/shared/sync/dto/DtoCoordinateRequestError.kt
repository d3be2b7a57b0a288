package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected household coordinates update: the validation type the server found.
 */
@Serializable
data class DtoCoordinateRequestError(
    val data: DtoCoordinateValidationError? = null,
)
