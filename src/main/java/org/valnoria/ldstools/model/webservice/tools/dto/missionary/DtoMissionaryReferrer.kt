/*
 * Holds a referrer's name and contact details as read-only, nullable properties that default to
 * null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.missionary

data class DtoMissionaryReferrer(
    val givenName: String? = null,
    val familyName: String? = null,
    val phone: String? = null,
    val email: String? = null
)
