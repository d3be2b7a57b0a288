/*
 * Holds one country as decoded by kotlinx.serialization, with its states, nested address field
 * lists and restrictions; every field accepts null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoCountry(
    val id: Long?,
    val name: String?,
    val iso: String?,
    val iso3: String?,
    val dialingCode: Long?,
    val states: List<DtoState>?,
    val addressFields: List<List<String>>?,
    val restrictions: List<String>?
)
