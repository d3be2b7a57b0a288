/*
 * Serializable message holding level, title and content strings, any of which may be null.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessage (
    val level: String?,
    val title: String?,
    val content: String?
)
