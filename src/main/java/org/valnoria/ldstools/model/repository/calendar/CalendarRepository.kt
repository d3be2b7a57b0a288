/*
 * Serves calendars, events and event assets to callers as database flows, and turns the displayed
 * events into a day-by-day agenda in which multi-day events repeat on each day they span. Calendar
 * lists come through a Store. Its fetcher downloads calendar data to a Path, and its writer hands
 * that Path to the sync repository to be parsed and saved, while its reader streams calendars back
 * from the database. User edits to colour, visibility and subscriptions are written locally first
 * (subscriptions only after every remote update succeeds), and then a background calendar refresh
 * is scheduled through the work scheduler.
 */
package org.valnoria.ldstools.model.repository.calendar

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse

import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

import okio.Path

import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.sync.calendar.CalendarSyncRepository
import org.valnoria.ldstools.model.webservice.tools.calendar.SyncMode
import org.valnoria.ldstools.model.webservice.tools.calendar.toDtoCalendarUpdate
import org.valnoria.ldstools.model.webservice.tools.source.CalendarRemoteSource
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.ext.refreshFlow

/**
 * A single instance is shared, so the Store below and its cache are shared by every caller.
 */
@Singleton
class CalendarRepository @Inject constructor(
    private val calendarDatabaseWrapper: CalendarDatabaseWrapper,
    private val calendarRemoteSource: CalendarRemoteSource,
    private val calendarSyncRepository: CalendarSyncRepository,
    private val calendarPreferenceDataSource: CalendarPreferenceDataSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val workScheduler: WorkScheduler,
    @param:ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The reader streams only the calendars for that unit when the key holds a positive unit
     * number; with null, 0 or a negative number it streams every calendar.
     */
    private val calendarsStore: Store<CalendarKey, List<Calendar>> = StoreBuilder.from(
        Fetcher.ofResultFlow { cKey: CalendarKey -> fetchCalendarsIfNeeded(cKey.force) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { cKey: CalendarKey ->
                val calendarDao = calendarDatabaseWrapper.getDatabase().calendarDao()
                val unitNumber = cKey.unitNumber
                if (unitNumber != null && unitNumber > 0) {
                    calendarDao.findAllByUnitNumberFlow(unitNumber)
                } else {
                    calendarDao.findAllFlow()
                }
            },
            writer = { _: CalendarKey, path ->
                calendarSyncRepository.processAndSaveCalendarData(path, false)
            }
        )
    ).build()

    /**
     * The flow emits nothing when no fetch is needed, so the Store receives no new Path and
     * callers keep seeing what the database already holds.
     */
    private fun fetchCalendarsIfNeeded(force: Boolean): Flow<FetcherResult<Path>> = flow {
        val lastSyncTimes = syncPreferenceDataSource.lastSyncTimesFlow.first()
        // A fetch runs when it is forced, when the database has no calendars, or when the last
        // calendar sync (epoch millis) is more than a day old. For example, a sync 30 hours ago is
        // older than now minus 86400 seconds, so calendar data is fetched again.
        if (force || !hasCalendars() || lastSyncTimes.calendar < Instant.now().minusSeconds(TimeUnit.DAYS.toSeconds(1)).toEpochMilli()) {
            emit(calendarSyncRepository.fetchCalendarData())
        }
    }

    private suspend fun hasCalendars() = calendarDatabaseWrapper.getDatabase().calendarDao().hasCalendars()

    fun getEventFlow(eventId: Long): Flow<CalendarEvent?> {
        return calendarDatabaseWrapper.getDatabase().calendarEventDao().findByIdFlow(eventId)
    }

    fun getCalendarForEventFlow(eventId: Long): Flow<Calendar?> {
        return calendarDatabaseWrapper.getDatabase().calendarDao().findByEventIdFlow(eventId)
    }

    fun getEventAssetsFlow(eventId: Long): Flow<List<CalendarEventAsset>> {
        return calendarDatabaseWrapper.getDatabase().calendarEventAssetDao().findAllByEventIdFlow(eventId)
    }

    /**
     * Day changes are found by comparing each event's start date with the previous event's, so the
     * multi-day expansion expects events to arrive in ascending start order. Every new database
     * emission rebuilds the whole list.
     */
    fun findAllAgendaEventsFlow(timeZone: TimeZone = TimeZone.getDefault()): Flow<List<CalendarAgendaEvent>> {
        return calendarDatabaseWrapper.getDatabase()
            .calendarEventDao()
            .findAllByDisplayedCalendarFlow()
            .mapLatest { events ->
                val agendaEvents = mutableListOf<CalendarAgendaEvent>()
                val multipleDayList = mutableListOf<CalendarEvent>()

                var previousDay: LocalDate? = null
                for (event in events) {
                    val startDate = event.getStartLocalDate(timeZone)
                    // For example, if event A runs Mon–Wed and the next event starts Thu, Tue
                    // through Thu are filled: A gets Tue and Wed entries and is dropped on Thu.
                    // For the first event previousDay is null, so nothing is filled.
                    if (startDate != previousDay) {
                        // Fill the days up to this start date with still running multi-day events
                        createEntriesForPreviousMultiDayEvents(previousDay?.plusDays(1), startDate, multipleDayList, agendaEvents, timeZone)
                        previousDay = startDate
                    }

                    // Every event gets one entry on its own start date, whether or not it spans
                    // several days.
                    agendaEvents.add(CalendarAgendaEvent(startDate, event, timeZone))

                    val endDate = event.getEndLocalDate(timeZone)
                    // Only events whose local end date falls after their start date are kept for
                    // continuation entries on later days.
                    if (endDate > startDate) {
                        multipleDayList.add(event)
                    }
                }

                // Continue the remaining multi-day events past the last start date
                createEntriesForMultiDayEvents(previousDay?.plusDays(1), multipleDayList, agendaEvents, timeZone)

                agendaEvents
            }
    }

    /**
     * Walks the days from startDay to endDay, both inclusive. On each day it adds an entry for
     * every queued event whose end date is on or after that day, and it permanently removes events
     * that have already ended. Because endDay is included, an event still running on the new start
     * date gets its entry before the new day's own events are added.
     */
    private fun createEntriesForPreviousMultiDayEvents(
        startDay: LocalDate?,
        endDay: LocalDate,
        multipleDayList: MutableList<CalendarEvent>,
        agendaEvents: MutableList<CalendarAgendaEvent>,
        timeZone: TimeZone,
    ) {
        if (startDay == null || multipleDayList.isEmpty()) return
        val days = ChronoUnit.DAYS.between(startDay, endDay)
        for (dayOffset in 0..days) {
            val date = startDay.plusDays(dayOffset)
            val iterator = multipleDayList.iterator()
            while (iterator.hasNext()) {
                val multiEvent = iterator.next()
                val endDate = multiEvent.getEndLocalDate(timeZone)
                if (endDate < date) {
                    iterator.remove()
                } else {
                    agendaEvents.add(CalendarAgendaEvent(date, multiEvent, timeZone))
                }
            }
        }
    }

    /**
     * Runs day by day past the last start date until every queued event has ended. Each pass adds
     * an entry for events still running on that day and removes those that have ended, so the loop
     * ends because the day keeps advancing. For example, event B runs Fri–Sun and the last start
     * is Fri: B gets Sat and Sun entries, and is removed on Mon, which empties the list.
     */
    private fun createEntriesForMultiDayEvents(
        startDay: LocalDate?,
        multipleDayList: MutableList<CalendarEvent>,
        agendaEvents: MutableList<CalendarAgendaEvent>,
        timeZone: TimeZone,
    ) {
        if (multipleDayList.isEmpty()) return
        if (startDay == null) return
        // Shadows the parameter so the date can advance.
        var startDay: LocalDate = startDay
        while (multipleDayList.isNotEmpty()) {
            val iterator = multipleDayList.iterator()
            while (iterator.hasNext()) {
                val multiEvent = iterator.next()
                val endDate = multiEvent.getEndLocalDate(timeZone)
                if (endDate < startDay) {
                    iterator.remove()
                } else {
                    agendaEvents.add(CalendarAgendaEvent(startDay, multiEvent, timeZone))
                }
            }
            startDay = startDay.plusDays(1)
        }
    }

    /**
     * Launches on the application scope, so the save continues even if the caller's own scope is
     * cancelled.
     */
    fun saveCalendarColorAsync(calendarId: Long, color: CalendarColor): Job =
        appScope.launch { saveCalendarColor(calendarId, color) }

    /**
     * Stores the colour locally and then schedules an attributes-only calendar refresh. The UUID
     * returned is the one given back by refreshCalendar.
     */
    suspend fun saveCalendarColor(calendarId: Long, color: CalendarColor): UUID = withContext(ioDispatcher) {
        val db = calendarDatabaseWrapper.getDatabase()
        db.calendarDao().saveCalendarColor(calendarId, color)
        workScheduler.refreshCalendar(SyncMode.UPDATE_ATTRIBUTES_ONLY)
    }

    fun getAllSubscribedCalendarsFlow() =
        calendarDatabaseWrapper.getDatabase()
            .calendarDao()
            .findAllSubscribedOrderByUnitIdFlow()

    suspend fun getSubscribedIds() =
        calendarDatabaseWrapper.getDatabase()
            .calendarDao()
            .findAllSubscribedIds()

    suspend fun hasChanges(subscribedIds: Set<Long>) = coroutineScope {
        val db = calendarDatabaseWrapper.getDatabase()
        db.calendarDao().hasChanges(subscribedIds)
    }

    /**
     * The returned state flow starts as null, becomes Loading, and ends as either Data or an error
     * message. The work runs on the application scope with the IO dispatcher, so it finishes even
     * if nobody collects the flow.
     */
    fun saveSubscriptions(subscribedIds: Set<Long>): Flow<StoreResponse<Unit>?> {
        val flow = MutableStateFlow<StoreResponse<Unit>?>(null)
        appScope.launch(ioDispatcher) {
            flow.value = StoreResponse.Loading(ResponseOrigin.Fetcher)
            val db = calendarDatabaseWrapper.getDatabase()
            val calendarDao = db.calendarDao()
            // Only calendars whose subscription differs from subscribedIds are changed. Subscribed
            // follows membership in the set, displayed is set to the same value, and a missing
            // colour gets a random one chosen by calendar type.
            val calendarsToUpdate = calendarDao.findAllChanges(subscribedIds)
                .map { calendarEntity ->
                    val isSubscribed = subscribedIds.contains(calendarEntity.id)
                    calendarEntity.copy(
                        color = calendarEntity.color ?: CalendarColorUtil.randomColor(calendarEntity.type),
                        subscribed = isSubscribed,
                        // If newly subscribed, default displayed to true
                        displayed = isSubscribed
                    )
                }
            // Each changed calendar is sent to the server one after another, and the proxy
            // username is read again for each request; each result is a Boolean.
            val results = calendarsToUpdate.map { calendar ->
                val calendarUpdate = calendar.toDtoCalendarUpdate()
                val username = devicePreferenceDataSource.proxyUsernameFlow.first()
                calendarRemoteSource.updateCalendar(calendarUpdate, username)
            }
            // A single failure leaves the database untouched, even for calendars the server has
            // already accepted. The full refresh is scheduled only after the local insert.
            if (results.contains(false)) {
                flow.value = StoreResponse.Error.Message("Failed to update Calendar Subscriptions", ResponseOrigin.Fetcher)
            } else {
                calendarDao.insertAll(calendarsToUpdate)
                workScheduler.refreshCalendar(SyncMode.FULL)
                flow.value = StoreResponse.Data(Unit, ResponseOrigin.Fetcher)
            }
        }
        return flow
    }

    /**
     * Whenever the selected unit number changes, flatMapLatest drops the old Store stream and
     * opens a cached request for the new unit, without forcing a fetch.
     */
    fun getAllCalendarsFlow() =
        calendarPreferenceDataSource.currentCalendarUnitNumberFlow2
            .flatMapLatest {
                calendarsStore.stream(StoreRequest.Companion.cached(CalendarKey(it, false), refresh = false))
            }

    /**
     * If two calendars share an id, associateBy keeps the last one.
     */
    fun getCalendarMapFlow() =
        calendarDatabaseWrapper.getDatabase()
            .calendarDao()
            .findAllFlow()
            .mapLatest { calendars -> calendars.associateBy { it.id } }

    fun setCalendarDisplayedAsync(id: Long, displayed: Boolean): Job =
        appScope.launch { setCalendarDisplayed(id, displayed) }

    /**
     * Updates the visibility flag locally and then schedules an attributes-only refresh; it
     * returns the UUID given back by refreshCalendar.
     */
    private suspend fun setCalendarDisplayed(id: Long, displayed: Boolean): UUID = withContext(ioDispatcher) {
        val db = calendarDatabaseWrapper.getDatabase()
        db.calendarDao().updateDisplayedById(id, displayed)
        workScheduler.refreshCalendar(SyncMode.UPDATE_ATTRIBUTES_ONLY)
    }

    /**
     * The null unit number makes the reader stream every calendar, and the force flag reaches the
     * fetcher through the key.
     */
    fun refreshCalendars(force: Boolean) = calendarsStore.refreshFlow(CalendarKey(null, force))

    /**
     * As a data class, equal values act as the same Store key. Because force is part of the key,
     * forced and unforced requests for the same unit are kept as separate entries.
     */
    private data class CalendarKey(
        val unitNumber: Long?,
        val force: Boolean,
    )

    companion object {
        const val NO_DATA = "NO_DATA"
    }
}
