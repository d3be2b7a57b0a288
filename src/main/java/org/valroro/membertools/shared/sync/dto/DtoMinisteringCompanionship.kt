package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Companions, households and sisters hold string identifiers only.
 */
@Serializable
data class DtoMinisteringCompanionship(
    val uuid: String? = null,
    val companions: List<String>? = null,
    val households: List<String>? = null,
    val sisters: List<String>? = null,
)
