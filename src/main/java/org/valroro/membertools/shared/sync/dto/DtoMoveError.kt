package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected move in or move out: the validation type and what the server found.
 */
@Serializable
data class DtoMoveError(
    val data: DtoMoveValidationErrorData? = null,
)
