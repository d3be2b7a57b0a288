/*
 * Serializable record of one priesthood authority entry, with every field nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * ordinationDate and birthDate are encoded and decoded through PartialDateSerializer.
 */
@Serializable
data class DtoPriesthoodAuthorityEntry(
    @Serializable(with = PartialDateSerializer::class) val ordinationDate: PartialDate?,
    val priesthood: String?,
    val name: String?,
    @Serializable(with = PartialDateSerializer::class) val birthDate: PartialDate?,
    val special: String?,
    val missing: Boolean?,
)
