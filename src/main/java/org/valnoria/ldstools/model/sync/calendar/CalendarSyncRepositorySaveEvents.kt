package org.valnoria.ldstools.model.sync.calendar

import androidx.room.withTransaction
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.time.YearMonth
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset
import org.valroro.membertools.shared.sync.dto.DtoEventMonth

internal suspend fun saveEvents(database: CalendarDatabase, month: YearMonth, proxyCalendar: Boolean, dto: DtoEventMonth) {
    // Events are inserted one by one so each asset row can use its event's id.
    database.calendarEventDao().deleteByMonthsAndProxy(listOf(month), proxyCalendar)
    dto.events?.forEach {
        (it.toCalendarEvent(month, proxyCalendar) ?: return@forEach).also { calendarEvent ->
            database.calendarEventDao().insert(calendarEvent)
            // The inner it is the asset item, shadowing the event DTO.
            it.assets?.map { CalendarEventAsset(calendarEvent.id, it) }?.also { database.calendarEventAssetDao().insertAll(it) }
        }
    }
}

/**
 * Write Events received from the sync service into the database
 * @param reader reader for the stream containing event data.
 * @param database the database to write to
 * @param proxy true if we are in proxy mode
 */
internal suspend fun CalendarSyncRepository.saveEvents(
    reader: JsonReader,
    database: CalendarDatabase,
    proxy: Boolean,
) {
    // Events arrive as a JSON array of months, streamed one month at a time rather than loaded
    // whole.
    reader.beginArray()
    while (reader.peek() != JsonToken.END_ARRAY) {
        // A month that deserializes to null is skipped; fromJson has already consumed its tokens,
        // so the loop still advances.
        val month = gson.fromJson<DtoEventMonth>(reader, DtoEventMonth::class.java) ?: continue

        val monthDate = month.month?.toYearMonth() ?: continue
        // Each month commits in its own transaction, so a failure later in the stream keeps
        // earlier months saved.
        database.withTransaction {
            saveEvents(database, monthDate, proxy, month)
        }
    }
    reader.endArray()
}
