/*
 * Holds terms and privacy values read from JSON; missing keys become empty strings.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.Serializable

@Serializable
data class LegalDataDto(
    val terms: String = "",
    val privacy: String = "",
)
