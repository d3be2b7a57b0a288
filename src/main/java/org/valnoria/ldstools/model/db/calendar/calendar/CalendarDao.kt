/*
 * Room queries for the Calendar table: bulk inserts and deletes, subscription and display flag
 * updates, counts, and Flow or LiveData streams that re-emit when the table changes. Lists are
 * ordered by unitId and then by name, ignoring case. unitId 0 is left out of the distinct-unit
 * queries.
 */
package org.valnoria.ldstools.model.db.calendar.calendar

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor

@Dao
interface CalendarDao {

    /**
     * REPLACE deletes any row with the same id and inserts the new one, so saving a Calendar
     * overwrites all of its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg calendar: Calendar)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(calendars: List<Calendar>)

    @Query("DELETE FROM Calendar")
    suspend fun deleteAllCalendars(): Int

    /**
     * Room expands the list into the IN clause, so an empty list deletes nothing and returns 0.
     */
    @Query("DELETE FROM Calendar WHERE unitId IN (:unitNumbers)")
    suspend fun deleteAllCalendarsForUnits(unitNumbers: List<Long>): Int

    @Query("SELECT id FROM Calendar")
    suspend fun findAllCalendarIds(): List<Long>

    @Query("SELECT id FROM Calendar WHERE subscribed = 1")
    suspend fun findAllSubscribedIds(): List<Long>

    // Calendars whose local subscription state differs from the given subscribed ids
    @Query("SELECT * FROM Calendar WHERE (id IN (:subscribedIds) AND subscribed = 0) OR (id NOT IN (:subscribedIds) AND subscribed = 1)")
    suspend fun findAllChanges(subscribedIds: Set<Long>): List<Calendar>

    /**
     * Uses the same test as findAllChanges, but stops at the first mismatch. With subscribedIds
     * {1, 2}, a row 1 with subscribed = 0 or a row 3 with subscribed = 1 makes this true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Calendar WHERE (id IN (:subscribedIds) AND subscribed = 0) OR (id NOT IN (:subscribedIds) AND subscribed = 1))")
    suspend fun hasChanges(subscribedIds: Set<Long>): Boolean

    @Query("SELECT * FROM Calendar ORDER BY unitId, name COLLATE NOCASE")
    fun findAllFlow(): Flow<List<Calendar>>

    /**
     * Only rows whose stored type is 0 or 2 qualify. The by-unit variant below uses the same
     * filter, while findAllSubscribedByUnitIdOrderByUnitIdFlow accepts type 0 alone.
     */
    @Query("SELECT * FROM Calendar WHERE subscribable = 1 AND (type = 0 OR type = 2) ORDER BY unitId, name COLLATE NOCASE")
    fun findAllSubscribableOrderByUnitIdFlow(): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE subscribed = 1 ORDER BY unitId, name COLLATE NOCASE")
    fun findAllSubscribedOrderByUnitIdFlow(): Flow<List<Calendar>>

    /**
     * unitId 0 is the entity default, so calendars without a unit are left out, and DISTINCT
     * yields each unit once.
     */
    @Query("SELECT DISTINCT unitId FROM Calendar WHERE unitId <> 0 AND subscribed = 1 ORDER BY unitId")
    fun findAllSubscribedUnitIdsFlow(): Flow<List<Long>>

    @Query("SELECT DISTINCT unitId FROM Calendar WHERE unitId <> 0 ORDER BY unitId")
    fun findAllUnitIdsFlow(): Flow<List<Long>>

    @Query("SELECT DISTINCT unitId FROM Calendar WHERE unitId <> 0 ORDER BY unitId")
    suspend fun findAllUnitIds(): List<Long>

    @Query("SELECT * FROM Calendar WHERE unitId = :unitNumber AND subscribable = 1 AND (type = 0 OR type = 2) ORDER BY unitId, name COLLATE NOCASE")
    fun findAllSubscribableByUnitIdOrderByUnitIdFlow(unitNumber: Long): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE unitId = :unitId AND subscribed = 1 AND type = 0 ORDER BY unitId")
    fun findAllSubscribedByUnitIdOrderByUnitIdFlow(unitId: Long): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar")
    fun findAllLiveData(): LiveData<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE CAST (:eventId AS INTEGER) = NULL OR id = CAST(:eventId AS INTEGER)")
    fun findByEventIdFlow(eventId: Long): Flow<Calendar?>

    /**
     * With the default of true, this returns the calendars flagged for sync.
     */
    @Query("SELECT * FROM Calendar WHERE needSync = :needSync")
    suspend fun findAllNeedSync(needSync: Boolean = true): List<Calendar>

    /**
     * Only rows with needSync = 1 are touched, and the return value is how many changed. With the
     * default of false, this clears every pending flag.
     */
    @Query("UPDATE Calendar SET needSync = :needSync WHERE needSync = 1")
    suspend fun updateNeedSync(needSync: Boolean = false): Int

    /**
     * Sets the flag on every row, for example to show or hide all calendars at once, and returns
     * the row count.
     */
    @Query("UPDATE Calendar SET displayed = :displayed")
    suspend fun updateAllDisplayed(displayed: Boolean): Int

    @Query("UPDATE Calendar SET displayed = :displayed where unitId=:unitId")
    suspend fun updateDisplayedByUnitId(unitId: Long, displayed: Boolean): Int

    @Query("UPDATE Calendar SET displayed = :displayed where id=:id")
    suspend fun updateDisplayedById(id: Long, displayed: Boolean)

    @Query("UPDATE Calendar SET color = :color WHERE id = :id")
    suspend fun saveCalendarColor(id: Long, color: NamedCalendarColor): Int

    @Query("SELECT COUNT(*) FROM Calendar")
    suspend fun findCalendarCount(): Long

    /**
     * Counts subscribed calendars whose displayed flag is off; unsubscribed rows are ignored even
     * when displayed = 0.
     */
    @Query("SELECT count(*) FROM Calendar WHERE displayed = 0 AND subscribed = 1")
    suspend fun getNotDisplayedCount(): Long

    @Query("SELECT count(*) FROM Calendar WHERE unitId = :unitId AND displayed = 0 AND subscribed = 1")
    suspend fun getNotDisplayedCountByUnit(unitId: Long): Long

    /**
     * EXISTS stops at the first row, so this is cheaper than checking findCalendarCount() > 0.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Calendar)")
    suspend fun hasCalendars(): Boolean

}
