/*
 * Serializable record holding only the message list of a temple recommend action error; the list
 * may be null.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.message.DtoMessage

@Serializable
data class DtoTempleRecommendActionError(
    val messages: List<DtoMessage>?
)
