/*
 * Pairs a uuid with an optional list of interview dates, each element encoded through
 * PartialDateSerializer; the list may be null but its entries may not.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoMinisterInterviews (
    val uuid: String?,
    val interviews: List<@Serializable(PartialDateSerializer::class) PartialDate>?,
)
