package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected covenant path record update: the validation type the server found.
 */
@Serializable
data class DtoCovenantPathRecordRequestError(
    val data: DtoCovenantPathRecordValidationError? = null,
)
