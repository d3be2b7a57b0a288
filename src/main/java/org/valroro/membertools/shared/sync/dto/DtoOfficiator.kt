package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The person who performed an ordinance. Priesthood carries the name of a PriesthoodOffice value;
 * mrn is the membership record number the officiator was looked up by.
 */
@Serializable
data class DtoOfficiator(
    val uuid: String? = null,
    val displayName: String? = null,
    @Serializable(with = PartialDateSerializer::class)
    val birthDate: PartialDate? = null,
    val priesthood: String? = null,
    val mrn: String? = null,
)
