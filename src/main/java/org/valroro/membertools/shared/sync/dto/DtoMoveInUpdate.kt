/*
 * Holds one move-in update as a serializable record; date and unitNumber are required, address
 * must be passed but may be null, and every other field defaults to null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.Sex

/**
 * The kotlinx serializer treats defaulted fields as optional keys, so only address, date and
 * unitNumber must appear when decoding.
 */
@Serializable
data class DtoMoveInUpdate(
    val address: DtoAddress?,
    val bypassStandardize: Boolean? = null,
    val birthDate: LocalDate? = null,
    val countryId: Long? = null,
    val date: LocalDate,
    val mailingAddress: DtoAddress? = null,
    val memberUuids: List<String>? = null,
    val mrn: String? = null,
    val name: String? = null,
    val priorUnit: DtoUnitLookup? = null,
    val sex: Sex? = null,
    val targetHouseholdUuid: String? = null,
    val unitNumber: Long
)
