/*
 * Serializable exclusion record holding nullable lists of feature names and unit numbers.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoExclusion(
    val features: List<String>?,
    val unitNumbers: List<Long>?,
)
