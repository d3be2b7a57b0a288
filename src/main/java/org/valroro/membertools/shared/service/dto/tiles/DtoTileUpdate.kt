/*
 * Serializable tile update holding its type, size, color and sort position.
 */
package org.valroro.membertools.shared.service.dto.tiles

import kotlinx.serialization.Serializable

@Serializable
data class DtoTileUpdate(
    val type: String
    , val size: DtoTileSize
    , val color: String
    , val sortOrder: Int
)
