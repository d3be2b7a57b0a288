/*
 * Kotlinx-serializable record holding one nullable type string.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoClassQuorumAttendanceValidationError(
    val type: String?
)
