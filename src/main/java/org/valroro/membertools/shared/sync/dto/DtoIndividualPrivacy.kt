/*
 * Holds an individual's birth date and photo privacy settings as mutable, serializable strings.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoIndividualPrivacy(
    var birthDate: String,
    var photo: String
)
