/*
 * Serializable list of excluded feature names plus an optional flag about non-home units.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoSyncExclusion(
    val features: List<String>,
    val nonHomeUnits: Boolean?,
)
