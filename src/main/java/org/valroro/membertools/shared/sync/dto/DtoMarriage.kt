/*
 * Serializable marriage record that pairs a spouse with civil and sealing details.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Both date fields are encoded and decoded through PartialDateSerializer, and every field, spouse
 * included, may be null.
 */
@Serializable
data class DtoMarriage(
    val spouse: DtoRelative?,
    @Serializable(with = PartialDateSerializer::class)
    val date: PartialDate?,
    val place: String?,
    val country: String?,
    @Serializable(with = PartialDateSerializer::class)
    val sealingDate: PartialDate?,
    val temple: String?,
)
