/*
 * Holds one quarterly-report record that kotlinx.serialization can encode and decode, with every
 * field nullable so it can be absent.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The generated serializer encodes birthDate with PartialDateSerializer; every other field uses
 * its default serializer.
 */
@Serializable
data class DtoQuarterlyReportConvert(
    val uuid: String?,
    val displayName: String?,
    @Serializable(with = PartialDateSerializer::class)
    val birthDate: PartialDate?,
    val priesthood: String?,
    val sex: String?,
    val attendedSacramentMeeting: Boolean?,
    val hadCalling: Boolean?,
)
