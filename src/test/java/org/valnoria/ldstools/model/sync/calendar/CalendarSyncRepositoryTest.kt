/*
 * Checks the calendar sync path from end to end. CalendarSyncRepository saves the synced calendars
 * and each month's events into the test graph's calendar database, and CalendarRepository reads
 * the agenda back as a flow. Both are built over the same remote source and the same database, so
 * what the sync writes is what the agenda reads. Calendars must be saved before events, because
 * which calendar is shown decides whether its events appear. The agenda flow is made once and read
 * with first() after each sync, so every read sees the current database.
 */
package org.valnoria.ldstools.model.sync.calendar

import android.app.Application
import com.google.gson.Gson
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.service.dto.calendar.DtoEvent
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoCalendar
import org.valroro.membertools.shared.sync.dto.DtoEventMonth
import org.valnoria.ldstools.TestGraph
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.model.webservice.tools.source.CalendarRemoteSource
import stubs.ShadowNativeSharedCounter

/** The calendar: of the sync's events, those of shown calendars reach the agenda in start order, a multi-day event on each of its days (one without a time offset is left out); a month synced again replaces only that month's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class CalendarSyncRepositoryTest {
    private val graph = TestGraph()
    /**
     * One remote source is shared by the sync and the repository.
     */
    private val remote = with(graph) { CalendarRemoteSource(toolsService, networkUtil, syncPrefs, io, fileSystem) }
    private val sync = with(graph) {
        CalendarSyncRepository(toolsConfig, remote, CalendarPreferenceDataSource(app), calendar, devicePrefs, syncPrefs, FileUtil2(app, fileSystem, io), Gson(), fileSystem)
    }
    private val repository = with(graph) { CalendarRepository(calendar, remote, sync, CalendarPreferenceDataSource(app), devicePrefs, syncPrefs, workScheduler, scope, io) }

    /**
     * Makes an event with just an id, a calendar and times. The end defaults to the start, which
     * makes a one-moment event.
     */
    private fun event(id: Long, calendarId: Long, start: String, end: String = start) =
        DtoEvent(id, calendarId, "Event $id", null, null, start, end, null, false, false, null, null, null, null, null, null)

    @Test
    fun agendaHasTheShownCalendarsEventsAndAResyncedMonthReplacesOnlyItsOwn() = runBlocking {
        // Both calendars belong to unit 11 and differ in the seventh argument, which is true for
        // calendar 1 and false for calendar 2. Only calendar 1's events are expected in the
        // agenda.
        sync.processAndSaveCalendars(listOf(DtoCalendar(1, 11, "UNIT", "Ward", null, null, true, true, true, null), DtoCalendar(2, 11, "UNIT", "Stake", null, null, false, true, true, null)), proxy = false)
        val march = PartialDate.parse("2026-03")
        // Event 20 runs from the 6th at 18:00Z to the 8th at 12:00Z, so it is listed on the 6th,
        // 7th and 8th. Event 10 starts at 18:00 at offset -07:00, which is 01:00Z on the 6th. Its
        // UTC day is therefore the 6th, not the 5th, and it sorts before event 20's 18:00Z. Event
        // 30 belongs to calendar 2 and event 40 has no offset, so neither is expected.
        sync.processAndSaveCalendarEvents(DtoEventMonth(march, listOf(
            event(20, 1, "2026-03-06T18:00:00Z", "2026-03-08T12:00:00Z"), event(10, 1, "2026-03-05T18:00:00-07:00"),
            event(30, 2, "2026-03-05T10:00:00Z"), event(40, 1, "2026-03-05T10:00:00"),
        )), proxy = false)
        // April is synced as a month of its own, so the March resync below must leave it alone.
        sync.processAndSaveCalendarEvents(DtoEventMonth(PartialDate.parse("2026-04"), listOf(event(50, 1, "2026-04-01T10:00:00Z"))), proxy = false)
        // Header days are computed in UTC, which the day arithmetic traced above assumes.
        val agenda = repository.findAllAgendaEventsFlow(TimeZone.getTimeZone("UTC"))
        assertEquals(listOf("2026-03-06" to 10L, "2026-03-06" to 20L, "2026-03-07" to 20L, "2026-03-08" to 20L, "2026-04-01" to 50L),
            agenda.first().map { it.headerDay.toString() to it.event!!.id })

        // March is synced again, now with only event 20, and this time it ends when it starts.
        // Event 10 goes, event 20 shrinks to one day, and April's event 50 stays.
        sync.processAndSaveCalendarEvents(DtoEventMonth(march, listOf(event(20, 1, "2026-03-06T18:00:00Z"))), proxy = false)
        assertEquals(listOf(20L, 50L), agenda.first().map { it.event!!.id })
    }
}
