/*
 * Carries one milestone for serialization: an optional partial date, encoded through
 * PartialDateSerializer, paired with an optional type string.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoMilestone (
    @Serializable(PartialDateSerializer::class)
    val date: PartialDate?,
    val type: String?,
)
