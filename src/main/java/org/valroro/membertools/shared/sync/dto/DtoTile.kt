/*
 * Serializable sync record for one tile, with its size nested as DtoTileSize; every field may be
 * null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTile(
    val type: String?,
    val size: DtoTileSize?,
    val color: String?,
    val sortOrder: Int?,
)
