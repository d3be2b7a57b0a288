/*
 * Declares the Room queries over the Calendar table. Reads come in three forms: one-shot suspend
 * lists, a Flow or LiveData that re-emits when the table changes, or counts and EXISTS checks.
 * Every update that changes displayed, subscribed or color also sets needSync = 1.
 * findAllNeedSync, findAllChanges and hasChanges read that flag back, and updateNeedSync clears
 * it. The change queries take the caller's set of subscribed ids and also report rows whose
 * subscribed flag disagrees with that set.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar

@Dao
interface CalendarDao {

    /**
     * No ORDER BY, so the unit ids come back in whatever order SQLite yields them.
     */
    @Query("SELECT DISTINCT unitId FROM Calendar")
    suspend fun findAllUnitIds(): List<Long>

    @Query("SELECT DISTINCT unitId FROM Calendar")
    fun findAllUnitIdsFlow(): Flow<List<Long>>

    @Query("SELECT id FROM Calendar ORDER BY id")
    suspend fun findAllCalendarIds(): List<Long>

    @Query("SELECT id FROM Calendar WHERE subscribed = 1 ORDER BY id")
    suspend fun findAllSubscribedIds(): List<Long>

    /**
     * Not a suspend function, so it runs on the calling thread. Room rejects that on the main
     * thread unless the database permits main-thread queries.
     */
    @Query("SELECT id FROM Calendar WHERE proxy = :proxy ORDER BY id")
    fun findAllCalendarIdsByProxy(proxy: Boolean): List<Long>

    @Query("SELECT DISTINCT unitId FROM Calendar WHERE subscribed=1 ORDER BY unitId")
    fun findAllSubscribedUnitIdsFlow(): Flow<List<Long>>

    @Query("SELECT * FROM Calendar WHERE unitId = :unitNumber")
    fun findAllByUnitNumberFlow(unitNumber: Long): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar")
    fun findAllFlow(): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar")
    fun findAllLiveData(): LiveData<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE subscribable = 1 ORDER BY unitId")
    fun findAllSubscribableOrderByUnitIdFlow(): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE subscribable = 1 AND unitId = :unitNumber ORDER BY unitId")
    fun findAllSubscribableByUnitIdOrderByUnitIdFlow(unitNumber: Long): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE subscribed = 1 ORDER BY unitId")
    fun findAllSubscribedOrderByUnitIdFlow(): Flow<List<Calendar>>

    @Query("SELECT * FROM Calendar WHERE subscribed = 1 AND unitId = :unitId ORDER BY unitId")
    fun findAllSubscribedByUnitIdOrderByUnitIdFlow(unitId: Long): Flow<List<Calendar>>

    /**
     * With the default true, a no-argument call lists every row flagged for sync, sorted by id;
     * passing false lists the clean rows instead.
     */
    @Query("SELECT * FROM Calendar WHERE needSync = :needSync ORDER BY id")
    suspend fun findAllNeedSync(needSync: Boolean = true): List<Calendar>

    // Calendars needing sync or whose subscription differs from the given ids
    @Query(
        "SELECT * FROM Calendar WHERE needSync = 1 " +
            "OR (subscribed = 1 AND id NOT IN (:subscribedIds)) " +
            "OR (subscribed = 0 AND id IN (:subscribedIds)) ORDER BY id"
    )
    /**
     * Example with subscribedIds {1, 2}: row 3 with subscribed = 1 is returned, and row 2 with
     * subscribed = 0 is returned. Row 1 with subscribed = 1 and needSync = 0 is not returned.
     */
    suspend fun findAllChanges(subscribedIds: Set<Long>): List<Calendar>

    @Query(
        "SELECT EXISTS(SELECT 1 FROM Calendar WHERE needSync = 1 " +
            "OR (subscribed = 1 AND id NOT IN (:subscribedIds)) " +
            "OR (subscribed = 0 AND id IN (:subscribedIds)))"
    )
    /**
     * Uses the same condition as findAllChanges, so it is true exactly when that query would
     * return rows; EXISTS stops at the first match.
     */
    suspend fun hasChanges(subscribedIds: Set<Long>): Boolean

    @Query("SELECT count(*) FROM Calendar")
    suspend fun findCalendarCount(): Int

    @Query("SELECT EXISTS(SELECT 1 FROM Calendar)")
    suspend fun hasCalendars(): Boolean

    /**
     * REPLACE deletes a row that clashes on a unique key and inserts the new one, so re-inserting
     * a calendar overwrites all its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg calendar: Calendar)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(calendars: List<Calendar>)

    /**
     * Returns the number of rows deleted, for example 4 when the listed units hold four calendars.
     */
    @Query("DELETE FROM Calendar WHERE unitId IN (:unitNumbers)")
    suspend fun deleteAllCalendarsForUnits(unitNumbers: List<Long>): Int

    @Query("DELETE FROM Calendar WHERE proxy = :proxy")
    suspend fun deleteAllCalendarsByProxy(proxy: Boolean)

    @Query("DELETE FROM Calendar")
    suspend fun deleteAllCalendars(): Int

    /**
     * Setting needSync = 1 here is what makes findAllNeedSync and findAllChanges see this edit.
     */
    @Query(
        "UPDATE Calendar SET displayed = :displayed, needSync = 1 WHERE id = :id"
    )
    suspend fun updateDisplayedById(
        id: Long,
        displayed: Boolean
    )

    @Query(
        "UPDATE Calendar SET displayed = :displayed, needSync = 1"
    )
    /**
     * Returns how many rows were written, which is every row in the table.
     */
    suspend fun updateAllDisplayed(displayed: Boolean): Int

    @Query(
        "UPDATE Calendar SET displayed = :displayed, needSync = 1 WHERE unitId = :unitId"
    )
    suspend fun updateDisplayedByUnitId(
        unitId: Long,
        displayed: Boolean
    ): Int

    @Query(
        "UPDATE Calendar SET subscribed = :subscribed, needSync = 1 WHERE id = :id"
    )
    suspend fun updateSubscribedById(
        id: Long,
        subscribed: Boolean
    )

    // Sets the subscribed flag of all subscribable calendars
    @Query(
        "UPDATE Calendar SET subscribed = :subscribed, needSync = 1 WHERE subscribable != 0"
    )
    suspend fun updateAllSubscribed(subscribed: Boolean): Int

    @Query(
        "UPDATE Calendar SET subscribed = :subscribed, needSync = 1 WHERE unitId = :unitId AND subscribable != 0"
    )
    /**
     * Rows with subscribable = 0 are left alone, so the returned count can be 0 even when the unit
     * has calendars.
     */
    suspend fun updateSubscribedByUnitId(
        unitId: Long,
        subscribed: Boolean
    ): Int

    /**
     * The default false clears needSync on every row. After that, findAllNeedSync() returns an
     * empty list until another update sets the flag.
     */
    @Query("UPDATE Calendar SET needSync = :needSync")
    suspend fun updateNeedSync(needSync: Boolean = false): Int

    @Query(
        "UPDATE Calendar SET color = :color, needSync = 1 WHERE id = :id"
    )
    suspend fun saveCalendarColor(
        id: Long,
        color: CalendarColor
    ): Int

    /**
     * A result of 0 means every calendar is subscribed; the displayed and per-unit counts below
     * read the same way.
     */
    @Query("SELECT count(*) FROM Calendar WHERE subscribed=0")
    suspend fun getNotSubscribedCount(): Int

    @Query("SELECT count(*) FROM Calendar WHERE displayed=0")
    suspend fun getNotDisplayedCount(): Int

    @Query("SELECT count(*) FROM Calendar WHERE subscribed=0 AND unitId = :unitId")
    suspend fun getNotSubscribedCountByUnit(unitId: Long): Int

    @Query("SELECT count(*) FROM Calendar WHERE displayed=0 AND unitId = :unitId")
    suspend fun getNotDisplayedCountByUnit(unitId: Long): Int

    @Query("SELECT * FROM Calendar LEFT JOIN CalendarEvent ON Calendar.id = CalendarEvent.calendarId " +
            "WHERE CalendarEvent.id = :eventId LIMIT 1")
    /**
     * The WHERE on CalendarEvent.id drops rows with no matching event, so the Flow emits null when
     * no event has this id. It emits again whenever either table changes.
     */
    fun findByEventIdFlow(eventId: Long): Flow<Calendar?>
}
