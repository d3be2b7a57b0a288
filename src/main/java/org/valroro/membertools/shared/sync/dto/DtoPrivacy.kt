package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Each level is the name of a PrivacyLevel, or null when not given.
 */
@Serializable
data class DtoPrivacy(
    val address: String? = null,
    val coordinates: String? = null,
    val email: String? = null,
    val master: String? = null,
    val phone: String? = null,
    val photo: String? = null,
    val birthDate: String? = null,
)
