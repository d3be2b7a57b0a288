/*
 * Serializable payload pairing a required date and member UUID list with an optional address and
 * other nullable fields.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.Sex

/**
 * Only address, date and memberUuids lack defaults, so decoding needs their keys, though address
 * may still be null.
 */
@Serializable
data class DtoMoveOutUpdate(
    val address: DtoAddress?,
    val addressUnknown: Boolean? = null,
    val bypassStandardize: Boolean? = null,
    val date: LocalDate,
    val mailingAddress: DtoAddress? = null,
    val memberUuids: List<String>,
    val targetBirthDate: LocalDate? = null,
    val targetCountryId: Long? = null,
    val targetHouseholdUuid: String? = null,
    val targetMrn: String? = null,
    val targetName: String? = null,
    val targetSex: Sex? = null,
    val unit: DtoUnitLookup? = null,
)
