/*
 * Holds one ordination record for kotlinx serialization; every field is nullable and defaults to
 * null, so absent fields still decode.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The date property is encoded and decoded through PartialDateSerializer.
 */
@Serializable
data class DtoRecordOrdination(
    @Serializable(with = PartialDateSerializer::class)
    var date: PartialDate? = null,
    var memberUuid: String? = null,
    var member: DtoHouseholdMember? = null,
    var officiator: DtoOfficiator? = null,
    var officiatorMrn: String? = null,
    var type: String? = null,
    var unitNumber: Long? = null,
)
