package org.valnoria.ldstools.model.sync.calendar

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.model.webservice.tools.calendar.toDtoCalendarUpdate

private suspend fun CalendarSyncRepository.syncCalendarAttributesBody(database: CalendarDatabase) {
    val calendarsWithAttributesToSync = database.calendarDao().findAllNeedSync().map { it.toDtoCalendarUpdate() }
    Logger.i { "Updating Calendar Subscriptions for [${calendarsWithAttributesToSync.size}] calendar(s) ..." }
    // Every calendar is sent even after one fails; the proxy username is re-read for each request.
    val successful = calendarsWithAttributesToSync.map { calendar ->
        calendarRemoteSource.updateCalendar(calendar, devicePreferenceDataSource.proxyUsernameFlow.first())
    }
        .let { results -> results.isNotEmpty() && results.all { it } }

    // The need-sync flag is cleared only when every update was accepted, so rejected updates
    // are sent again on the next sync.
    if (successful) {
        database.calendarDao().updateNeedSync()
    }
}
