/*
 * Serializable, nullable width and height pair, nested in DtoTile as its size.
 */
package org.valroro.membertools.shared.service.dto.tiles

import kotlinx.serialization.Serializable

@Serializable
data class DtoTileSize(
    val width: Int?,
    val height: Int?
)
