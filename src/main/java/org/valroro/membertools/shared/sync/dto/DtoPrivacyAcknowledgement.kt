package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * One user's acknowledgement of the privacy notice: who, when and by whom it was acknowledged.
 */
@Serializable
data class DtoPrivacyAcknowledgement(
    val uuid: String? = null,
    @Serializable(with = PartialDateSerializer::class)
    val date: PartialDate? = null,
    val acknowledgedBy: String? = null,
)
