/*
 * Holds one member's temple recommend record as a kotlinx-serializable value whose six fields all
 * accept null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Expiration goes through PartialDateSerializer; other fields use default encoding.
 */
@Serializable
data class DtoTempleRecommend(
    val memberUuid: String?,
    val status: String?,
    @Serializable(with = PartialDateSerializer::class)
    val expiration: PartialDate?,
    val type: String?,
    val mobile: Boolean?,
    val paper: Boolean?
)
