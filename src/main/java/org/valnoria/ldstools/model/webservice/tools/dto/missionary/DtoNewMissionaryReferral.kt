/*
 * Holds a new missionary referral as immutable values; only the address and coordinates must be
 * supplied.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.missionary

import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

/**
 * Every other property defaults to null, so callers can leave it out.
 */
data class DtoNewMissionaryReferral(
    val address: String,
    val coordinates: DtoCoordinate,
    val givenName: String? = null,
    val familyName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val languageId: Int? = null,
    val countryId: Int? = null,
    val note: String? = null,
    val referrer: DtoMissionaryReferrer? = null,
)
