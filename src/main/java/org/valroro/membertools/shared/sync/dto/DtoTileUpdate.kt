/*
 * Groups type and color strings, a DtoTileSize and an integer sort order for kotlinx
 * serialization.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTileUpdate(
    val type: String,
    val size: DtoTileSize,
    val color: String,
    val sortOrder: Int
)
