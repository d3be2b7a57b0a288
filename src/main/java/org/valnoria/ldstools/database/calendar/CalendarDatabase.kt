/*
 * Declares the Room database for calendar data, with one DAO each for calendars, events, event
 * assets and colors, and companion constants used when it is built.
 */
package org.valnoria.ldstools.database.calendar

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import org.valnoria.ldstools.database.calendar.calendar.CalendarDao
import org.valnoria.ldstools.database.calendar.color.CalendarColorDao
import org.valnoria.ldstools.database.calendar.event.CalendarEventAssetDao
import org.valnoria.ldstools.database.calendar.event.CalendarEventDao
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class CalendarDatabase : RoomDatabase() {
    abstract fun calendarDao(): CalendarDao
    abstract fun calendarEventDao(): CalendarEventDao
    abstract fun calendarEventAssetDao(): CalendarEventAssetDao
    abstract fun calendarColorDao(): CalendarColorDao

    companion object {
        const val DATABASE_NAME = "calendar.db"
        /**
         * One single-thread executor held in the companion, so every transaction on databases
         * built with it runs serially on the same thread.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
        /**
         * No migrations are listed; the wrapper's builder instead drops tables for old schema
         * versions.
         */
        val migrations: Array<Migration> = emptyArray()
    }
}
