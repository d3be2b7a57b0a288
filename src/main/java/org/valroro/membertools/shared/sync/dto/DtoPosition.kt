/*
 * Holds one position record for kotlinx serialization; every field is nullable, so each may be
 * null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * activeDate is encoded and decoded through PartialDateSerializer, not a default serializer.
 */
@Serializable
data class DtoPosition(
    val uuid: String?,
    val type: String?,
    val name: String?,
    val unitNumber: Long?,
    val unitName: String?,
    @Serializable(with = PartialDateSerializer::class)
    val activeDate: PartialDate?,
    val setApart: Boolean?,
)
