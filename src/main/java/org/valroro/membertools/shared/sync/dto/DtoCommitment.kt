/*
 * Carries one commitment as a serializable transfer object in which every field is nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The generated serializer encodes each property by name, except invitationDate, which goes
 * through PartialDateSerializer.
 */
@Serializable
data class DtoCommitment(
    val id: String?,
    val title: String?,
    val isKeeping: Boolean?,
    @Serializable(with = PartialDateSerializer::class)
    val invitationDate: PartialDate?,
    val sortOrder: Int?,
)
