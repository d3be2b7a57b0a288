/*
 * Serializable holder for status, name and description strings and a DtoMessage verify, each field
 * nullable.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.message.DtoMessage

@Serializable
data class DtoActionStatus (
    val status: String?,
    val name: String?,
    val description: String?,
    val verify: DtoMessage?
)
