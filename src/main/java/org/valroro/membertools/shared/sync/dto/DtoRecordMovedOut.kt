/*
 * Holds a moved-out record as a kotlinx.serialization transfer object: the new and mailing
 * addresses, the date, the household left behind, and details identifying the target, with every
 * field nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The two PartialDate fields are encoded and decoded by PartialDateSerializer; no field declares a
 * default value.
 */
@Serializable
data class DtoRecordMovedOut(
    val address: DtoAddress?,
    val addressUnknown: Boolean?,
    @Serializable(PartialDateSerializer::class) val date: PartialDate?,
    val mailingAddress: DtoAddress?,
    val memberUuids: List<String>?,
    val remainingHousehold: DtoHousehold?,
    val remainingHouseholdMissing: Boolean?,
    @Serializable(PartialDateSerializer::class) val targetBirthDate: PartialDate?,
    val targetCountryId: String?,
    val targetHouseholdUuid: String?,
    val targetMrn: String?,
    val targetName: String?,
    val targetSex: Sex?,
    val unit: DtoUnit?,
)
