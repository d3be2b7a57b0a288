/*
 * Serializable holder pairing one member's recommend actions with related messages.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.message.DtoMessage

/**
 * All three fields accept null, so consumers must handle absent actions or messages.
 */
@Serializable
data class DtoTempleRecommendActions(
    val memberUuid: String?,
    val actions: List<DtoTempleRecommendAction>?,
    val messages: List<DtoMessage>?,
)
