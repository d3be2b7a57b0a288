package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected class and quorum attendance update: the validation type the server found.
 */
@Serializable
data class DtoClassQuorumAttendanceRequestError(
    val data: DtoClassQuorumAttendanceValidationError? = null,
)
