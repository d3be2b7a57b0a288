/*
 * Declares the Room queries over the Tile table: a bulk replace-insert, per-type color and order
 * updates, a width reset, deletes, and ordered reads as a one-shot list or as a Flow. The enum
 * converters apply to every query here.
 */
package org.valnoria.ldstools.database.home.tile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.database.home.converter.TileEnumConverters
import org.valnoria.ldstools.database.home.entities.Tile

@Dao
@TypeConverters(TileEnumConverters::class)
interface TileDao {

    /**
     * A tile whose tileType already exists replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTiles(entities: Collection<Tile>)

    @Query("UPDATE Tile SET color = :color WHERE tileType = :tileType")
    suspend fun updateTileColor(color: TileColor, tileType: TileType): Int

    @Query("UPDATE Tile SET displayOrder = :displayOrder WHERE tileType = :tileType")
    suspend fun updateTileOrder(displayOrder: Int, tileType: TileType): Int

    @Query("DELETE FROM Tile")
    suspend fun deleteAllTiles(): Int

    /**
     * Sets width on every row, whatever its type; height and color stay unchanged.
     */
    @Query("UPDATE Tile SET width = :width")
    suspend fun updateAllSizeColor(width: Int): Int

    /**
     * The Flow emits the whole ordered list again after each change to Tile.
     */
    @Query("SELECT * FROM Tile ORDER BY displayOrder")
    fun findTilesFlow(): Flow<List<Tile>>

    @Query("SELECT * FROM Tile ORDER BY displayOrder")
    suspend fun findTiles(): List<Tile>

    /**
     * Rows whose type is not in the list are kept.
     */
    @Query("DELETE FROM Tile WHERE tileType IN (:tileTypes)")
    suspend fun deleteTiles(tileTypes: List<TileType>): Int
}
