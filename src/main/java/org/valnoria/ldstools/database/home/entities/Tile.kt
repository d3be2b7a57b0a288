/*
 * Holds one stored tile per TileType, since the type is the primary key, along with its size, its
 * color and its place in the display order.
 */
package org.valnoria.ldstools.database.home.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType

@Entity
data class Tile(
    @PrimaryKey val tileType: TileType,
    val width: Int,
    val height: Int,
    val color: TileColor,
    val displayOrder: Int,
)
