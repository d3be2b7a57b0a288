/*
 * Serializable record of a priesthood line of authority; every field is nullable, and the
 * ordination date is encoded through PartialDateSerializer rather than a default serializer.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoPriesthoodLineOfAuthority(
    val uuid: String?,
    val priesthood: String?,
    @Serializable(with = PartialDateSerializer::class)
    val ordinationDate: PartialDate?,
    val entries: List<DtoPriesthoodAuthorityEntry>?,
)
