/*
 * Serializable record of a relative: every field is optional and defaults to null, and the birth
 * date, which may be partial, goes through PartialDateSerializer.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoRelative(
    @Serializable(with = PartialDateSerializer::class)
    val birthDate: PartialDate? = null,
    val displayName: String? = null,
    val uuid: String? = null,
)
