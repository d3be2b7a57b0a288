/*
 * Holds one phone number of an individual in a unit, with its privacy level and optional type,
 * E.164 form and supports.
 */
package org.valnoria.ldstools.database.member.entities.phone

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support

/**
 * Only privacy has a default, STAKE.
 */
data class PhoneEntity(
    var individualUuid: String,
    var unitNumber: Long,
    var number: String,
    var type: String?,
    var privacy: PrivacyLevel = PrivacyLevel.STAKE,
    var e164: String?,
    var supports: List<Support>?
)
