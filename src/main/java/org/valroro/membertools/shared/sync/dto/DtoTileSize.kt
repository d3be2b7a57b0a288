/*
 * Serializable width and height pair nested inside DtoTile; either dimension may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoTileSize(
    val width: Int?,
    val height: Int?,
)
