/*
 * Serializable data holder for three strings, each of which may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoActionInterviewMember(
    val uuid: String?,
    val status: String?,
    val action: String?,
)
