/*
 * Serializable record of one ordinance; every field is nullable, so any of them may be absent.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The date field is encoded through PartialDateSerializer instead of the default encoding.
 */
@Serializable
data class DtoOrdinance(
    val type: String?,

    @Serializable(with = PartialDateSerializer::class)
    val date: PartialDate?,

    val temple: String?,

    val officiator: String?
)
