/*
 * Room access to event assets: replacing inserts, pruning of assets left without an event, and a
 * live per-event query.
 */
package org.valnoria.ldstools.database.calendar.event

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset

@Dao
interface CalendarEventAssetDao {

    /**
     * A repeated (eventId, name) pair overwrites the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg eventAsset: CalendarEventAsset)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(eventAssets: List<CalendarEventAsset>)


    /**
     * Returns how many assets were deleted.
     */
    @Query("DELETE FROM EventAsset WHERE eventId NOT IN (SELECT id FROM Event)")
    suspend fun deleteOrphanedAssets(): Int

    /**
     * Emits again whenever EventAsset changes.
     */
    @Query("SELECT * FROM EventAsset WHERE eventId = :eventId")
    fun findAllByEventIdFlow(
        eventId: Long,
    ): Flow<List<CalendarEventAsset>>
}
