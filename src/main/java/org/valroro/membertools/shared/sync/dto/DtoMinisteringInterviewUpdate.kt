package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Lists of interview dates that were added and removed.
 */
@Serializable
data class DtoMinisteringInterviewUpdate(
    val uuid: String,
    val interviews: List<
        @Serializable(with = PartialDateSerializer::class) PartialDate
    >?,

    val removed: List<
        @Serializable(with = PartialDateSerializer::class) PartialDate
    >?,
)
