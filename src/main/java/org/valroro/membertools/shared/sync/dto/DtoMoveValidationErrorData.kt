/*
 * Holds the details of a move-validation error: a type string, an address, a mailing address,
 * households and units, each optional.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that leaves out any
 * of these keys.
 */
@Serializable
data class DtoMoveValidationErrorData(
    val type: String? = null,
    val address: DtoAddress? = null,
    val households: List<DtoHousehold>? = null,
    val mailingAddress: DtoAddress? = null,
    val units: List<DtoUnit>? = null,
)
