/*
 * Runs the calendar cleanup inside one Room transaction and returns the total number of rows it
 * deleted.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction

import kotlin.jvm.internal.Ref

import org.valnoria.ldstools.database.calendar.CalendarDatabase

/**
 * The counter is read only after withTransaction returns, so the result includes both deletes.
 */
internal suspend fun cleanUpCalendarDb(
    calendarDatabase: CalendarDatabase,
    unitNumbers: List<Long>,
) = Ref.IntRef().also { removed ->
    calendarDatabase.withTransaction {
        cleanUpCalendarDbTransaction(
            removed = removed,
            calendarDatabase = calendarDatabase,
            unitNumbers = unitNumbers,
        )
    }
}.element
