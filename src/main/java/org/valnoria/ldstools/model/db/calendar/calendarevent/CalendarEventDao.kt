/*
 * Room access to calendar events: reads come back as Flows that emit again when the queried tables
 * change, and insert replaces a conflicting row and returns its row id.
 */
package org.valnoria.ldstools.model.db.calendar.calendarevent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarEventDao {

    @Query("SELECT * FROM calendar_event WHERE id = :eventId")
    fun findByIdFlow(eventId: Long): Flow<CalendarEvent>

    /**
     * Keeps only events whose calendar has enabled set to 1.
     */
    @Query("SELECT ce.* FROM calendar_event AS ce INNER JOIN calendar AS c ON ce.calendarId = c.id WHERE c.enabled = 1")
    fun findAllByEnabledCalendarFlow(): Flow<List<CalendarEvent>>

    @Query("SELECT count(*) FROM calendar_event")
    suspend fun findCount(): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: CalendarEvent): Long

}
