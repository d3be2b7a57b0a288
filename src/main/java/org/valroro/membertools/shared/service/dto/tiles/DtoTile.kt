/*
 * Serializable tile record pairing a type, color and sort order with a nested DtoTileSize, all
 * nullable.
 */
package org.valroro.membertools.shared.service.dto.tiles

import kotlinx.serialization.Serializable

@Serializable
data class DtoTile(
    val type: String?,
    val size: DtoTileSize?,
    val color: String?,
    val sortOrder: Int?
)
