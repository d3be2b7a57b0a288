/*
 * Serializable email entry with address, type, privacy and validation status; every field may be
 * null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoEmail(
    val email: String?,
    val type: String?,
    val privacy: String?,
    val validationStatus: Boolean?,
)
