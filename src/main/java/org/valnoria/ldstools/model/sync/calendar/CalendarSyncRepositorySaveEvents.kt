package org.valnoria.ldstools.model.sync.calendar

import java.time.YearMonth

import org.valroro.membertools.shared.sync.dto.DtoEventMonth
import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset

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
