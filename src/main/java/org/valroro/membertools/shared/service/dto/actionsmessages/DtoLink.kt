/*
 * Serializable pair of a link description and URL, both nullable.
 */
package org.valroro.membertools.shared.service.dto.actionsmessages

import kotlinx.serialization.Serializable

@Serializable
public data class DtoLink (
    public val description: String?,
    public val url:String?
)
