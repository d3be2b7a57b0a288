/*
 * Room access to calendar event assets: it watches one event's assets, upserts them, and purges
 * assets whose event row no longer exists.
 */
package org.valnoria.ldstools.model.db.calendar.calendareventasset

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarEventAssetDao {

    @Query(
        """
        SELECT * FROM CalendarEventAsset WHERE eventId = :eventId
        """
    )
    /**
     * Room re-emits the full list on this Flow whenever it sees the table change.
     */
    fun findAllByEventIdFlow(eventId: Long): Flow<List<CalendarEventAsset>>

    /**
     * Because the key is the (eventId, name) pair, inserting a pair that already exists overwrites
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(eventAsset: Array<CalendarEventAsset>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(eventAssets: List<CalendarEventAsset>)

    @Query(
        """
        DELETE FROM CalendarEventAsset WHERE eventId NOT IN (SELECT id FROM CalendarEvent)
        """
    )
    /**
     * Removes every asset whose eventId matches no CalendarEvent id, and returns the number of
     * rows deleted.
     */
    suspend fun deleteOrphanedAssets(): Int
}
