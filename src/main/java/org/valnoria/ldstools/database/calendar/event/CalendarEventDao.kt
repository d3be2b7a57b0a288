/*
 * Room access to calendar events: replacing inserts, deletions filtered by proxy flag, source
 * calendar or month, a row count, and live queries. Both proxy-based deletes keep any event that
 * another row names in replacedBy.
 */
package org.valnoria.ldstools.database.calendar.event

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import java.time.YearMonth

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent

@Dao
interface CalendarEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg event: CalendarEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(event: List<CalendarEvent>)


    /**
     * Rows with an empty replacedBy are left out of the kept-id subquery.
     */
    @Query(
        """
        DELETE FROM Event
        WHERE proxy = :proxy
        AND id NOT IN (SELECT replacedBy FROM Event WHERE replacedBy != '')
        """
    )
    suspend fun deleteByProxy(proxy: Boolean)

    /**
     * Each id is bound as its own value; an empty list matches nothing.
     */
    @Query(
        """
        DELETE FROM Event
        WHERE sourceCalendarId IN (:calendarIds)
        """
    )
    suspend fun deleteByCalendarIds(calendarIds: List<Long>)

    /**
     * Each month is bound as its own value and matched exactly against the month column; an empty
     * list deletes nothing.
     */
    @Query(
        """
        DELETE FROM Event
        WHERE month IN (:months)
        AND proxy = :proxy
        AND id NOT IN (SELECT replacedBy FROM Event WHERE replacedBy != '')
        """
    )
    suspend fun deleteByMonthsAndProxy(months: List<YearMonth>, proxy: Boolean)


    @Query("SELECT count(id) FROM Event")
    suspend fun findCount(): Int


    /**
     * Returns events whose replacedBy is empty or equal to their own id, minus those whose calling
     * collection is joined to the config row with setting id displayedCalendarId; re-emits when
     * the tables change.
     */
    @Query(
        """
        SELECT *
        FROM Event
        WHERE id IN (
            SELECT id FROM Event WHERE id = replacedBy
            UNION
            SELECT id FROM Event WHERE replacedBy = ''
        )
        AND id NOT IN (
                SELECT cc.eventId 
                    FROM EventCallingCollection cc
                    INNER JOIN org_valnoria_ldstools_model_config.EventCallingCollection scc ON cc.callingCollectionId = Config_callingCollectionId
                    WHERE scc.Setting_settingId = 'displayedCalendarId'
            )
        """
    )
    fun findAllByDisplayedCalendarFlow(): Flow<List<CalendarEvent>>

    /**
     * Emits null while no event has that id.
     */
    @Query("SELECT * FROM Event WHERE id = :eventId")
    fun findByIdFlow(eventId: Long): Flow<CalendarEvent?>
}
