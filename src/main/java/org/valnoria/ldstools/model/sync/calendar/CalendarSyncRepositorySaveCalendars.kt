/*
 * Clears one proxy set's calendars, then streams a JSON array of calendar DTOs into the database
 * one by one, parsing each with the repository's Gson.
 */
package org.valnoria.ldstools.model.sync.calendar

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import org.valroro.membertools.shared.sync.dto.DtoCalendar
import org.valnoria.ldstools.database.calendar.CalendarDatabase

internal suspend fun saveCalendars(
    database: CalendarDatabase,
    proxy: Boolean,
    jsonReader: JsonReader,
    repo: CalendarSyncRepository,
) {
    database.calendarDao().deleteAllCalendarsByProxy(proxy)
    jsonReader.beginArray()
    while (jsonReader.peek() != JsonToken.END_ARRAY) {
        val dto = repo.gson.fromJson<DtoCalendar>(jsonReader, DtoCalendar::class.java)
        // A JSON null element parses to null and is skipped.
        if (dto != null) {
            // Calendars that cannot be converted are skipped
            database.calendarDao().insert(dto.toCalendar(proxy) ?: continue)
        }
    }
    jsonReader.endArray()
}
