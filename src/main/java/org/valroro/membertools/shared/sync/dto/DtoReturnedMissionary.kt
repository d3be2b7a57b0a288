/*
 * Serializable record of a returned missionary's names, phones, emails, privacy and opt-in date.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Fields are nullable but have no defaults, so decoding expects every key unless the format allows
 * missing nulls; optedInDate goes through PartialDateSerializer.
 */
@Serializable
data class DtoReturnedMissionary(
    val missionEraUuid: String?,
    val uuid: String?,
    val displayName: String?,
    val preferredName: String?,
    val familyName: String?,
    @Serializable(with = PartialDateSerializer::class)
    val optedInDate: PartialDate?,
    val phones: List<DtoPhone>?,
    val emails: List<DtoEmail>?,
    val privacy: DtoPrivacy?,
    val sortName: String?,
)
