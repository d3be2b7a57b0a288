/*
 * Serializable record of one member's recommend activation, holding its number, status, mobile and
 * paper flags, and its issue, print and activation dates.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Issued and printed dates go through PartialDateSerializer into PartialDate, while activatedDate
 * stays a raw string with no date handling.
 */
@Serializable
data class DtoTempleRecommendActivation(
    val memberUuid: String?,
    val recommendNumber: Long?,
    val status: String?,
    val mobile: Boolean?,
    val paper: Boolean?,
    @Serializable(with = PartialDateSerializer::class)
    val issuedDate: PartialDate?,
    @Serializable(with = PartialDateSerializer::class)
    val printedDate: PartialDate?,
    val activatedDate: String?,
)
