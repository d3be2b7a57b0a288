/*
 * Serializable message data holder where every field is nullable, so any of them may be absent
 * when encoded or decoded.
 */
package org.valroro.membertools.shared.service.dto.message

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader

/**
 * The nested DtoUnitLeader must also be serializable for the generated serializer to build.
 */
@Serializable
data class DtoMessage(
    val level: String?,
    val title: String?,
    val content: String?,
    val action: String?,
    val recommendNumber: Long?,
    val priorUnitLeader: DtoUnitLeader?,
)
