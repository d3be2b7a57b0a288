/*
 * Holds a nullable PrivacyLevel for each of six settings, master included; every one defaults to
 * null until assigned.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.PrivacyLevel

data class DtoPrivacy(
    var address: PrivacyLevel? = null,
    var coordinates: PrivacyLevel? = null,
    var email: PrivacyLevel? = null,
    var master: PrivacyLevel? = null,
    var phone: PrivacyLevel? = null,
    var photo: PrivacyLevel? = null,
)
