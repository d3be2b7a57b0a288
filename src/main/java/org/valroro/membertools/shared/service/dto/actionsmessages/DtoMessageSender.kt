/*
 * Serializable holder of a message sender's uuid and name; either may be null.
 */
package org.valroro.membertools.shared.service.dto.actionsmessages

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessageSender(
    val uuid: String?,
    val name: String?
)
