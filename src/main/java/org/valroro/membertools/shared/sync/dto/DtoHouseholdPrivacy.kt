/*
 * Holds a household's three privacy settings as mutable strings, serializable with
 * kotlinx.serialization.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoHouseholdPrivacy(
    var address: String,
    var coordinates: String,
    var photo: String
)
