/*
 * Declares the Room database that holds calendar colors, calendars, events and event assets at
 * schema version 4, and exposes one DAO per table. Its companion keeps the database file name and
 * a single-thread executor, which the wrapper hands to Room for transactions. It also keeps a
 * coroutine dispatcher backed by that same thread.
 */
package org.valnoria.ldstools.model.db.calendar

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.model.db.calendar.calendar.CalendarDao
import org.valnoria.ldstools.model.db.calendar.calendarcolor.CalendarColor
import org.valnoria.ldstools.model.db.calendar.calendarcolor.CalendarColorDao
import org.valnoria.ldstools.model.db.calendar.calendarevent.CalendarEvent
import org.valnoria.ldstools.model.db.calendar.calendarevent.CalendarEventDao
import org.valnoria.ldstools.model.db.calendar.calendareventasset.CalendarEventAsset
import org.valnoria.ldstools.model.db.calendar.calendareventasset.CalendarEventAssetDao

@Database(
    entities = [CalendarColor::class, Calendar::class, CalendarEvent::class, CalendarEventAsset::class],
    version = 4
)
abstract class CalendarDatabase : RoomDatabase() {

    abstract fun getCalendarColorDao(): CalendarColorDao

    abstract fun getCalendarDao(): CalendarDao

    abstract fun getCalendarEventDao(): CalendarEventDao

    abstract fun getCalendarEventAssetDao(): CalendarEventAssetDao

    companion object {
        const val DATABASE_NAME = "calendar.db"

        /**
         * One thread serves all Room transactions on this database, so they run one after another
         * rather than at the same time.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()

        /**
         * This dispatcher wraps the same thread, so coroutines launched on it are serialized with
         * the Room transactions above.
         */
        val dispatcher: CoroutineDispatcher = transactionExecutor.asCoroutineDispatcher()

        // Include all migrations that apply to the current database version
        val migrations: Array<Migration> = arrayOf()
    }
}
