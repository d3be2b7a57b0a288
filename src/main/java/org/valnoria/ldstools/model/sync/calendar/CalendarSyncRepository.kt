/*
 * Keeps the local Room calendar database in step with the remote calendar service. syncCalendars
 * drives it: it first pushes locally flagged calendar attribute changes, then, unless only
 * attributes are wanted, downloads calendars and monthly events into JSON files and streams them
 * with Gson into the database. Each step reports success as a Boolean, and a false stops the steps
 * after it. The outcome is recorded in SyncPreferenceDataSource. Rows are kept apart by a proxy
 * flag, so loading one set replaces only that set's rows; the public per-item methods each wrap
 * their writes in their own transaction.
 */
package org.valnoria.ldstools.model.sync.calendar

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import okio.FileSystem
import okio.Path
import okio.buffer
import org.valroro.membertools.shared.sync.dto.DtoCalendar
import org.valroro.membertools.shared.sync.dto.DtoEventMonth
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.calendar.SyncMode
import org.valnoria.ldstools.model.webservice.tools.calendar.toDtoCalendarUpdate
import org.valnoria.ldstools.model.webservice.tools.source.CalendarRemoteSource

@Reusable
class CalendarSyncRepository @Inject constructor(
    private val toolsConfig: ToolsConfig,
    private val calendarRemoteSource: CalendarRemoteSource,
    private val calendarPreferenceDataSource: CalendarPreferenceDataSource,
    private val calendarDatabaseWrapper: CalendarDatabaseWrapper,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val fileUtil: FileUtil2,
    internal val gson: Gson,
    private val fileSystem: FileSystem,
) {

    /**
     * Maintenance mode returns false without recording any status, while a thrown exception
     * records a failed status.
     */
    suspend fun syncCalendars(syncMode: SyncMode): Boolean = coroutineScope {
        Logger.i { "Performing Calendar Sync (mode: $syncMode)..." }
        try {
            if (toolsConfig.isInMaintenance()) return@coroutineScope false

            // Old downloads are removed first because the loaders accept any existing file, so a
            // leftover file would otherwise be loaded when this run's download writes nothing.
            fileSystem.deleteRecursively(fileUtil.getCalendarSyncDirPath())

            val calendarDatabase = calendarDatabaseWrapper.getDatabase()

            calendarDatabase.withTransaction {
                syncCalendarAttributes(calendarDatabase)
            }

            // Only the calendar attributes are synced in this mode
            if (syncMode == SyncMode.UPDATE_ATTRIBUTES_ONLY) {
                // Attributes-only mode records success but leaves the last-sync time unchanged,
                // since no calendar data was downloaded.
                syncPreferenceDataSource.setCalendarSyncStatus(true)
                return@coroutineScope true
            }

            val result = syncCalendarData(calendarDatabase)

            if (!result) return@coroutineScope false

            // The last-sync time is stamped only after both the calendars file and the events file
            // have been loaded.
            syncPreferenceDataSource.setLastCalendarSync(System.currentTimeMillis())
            syncPreferenceDataSource.setCalendarSyncStatus(true)
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to sync Calendars (mode: $syncMode)" }
            // Errors from any step land here, including a rolled-back transaction, and are stored
            // as a failed sync status.
            syncPreferenceDataSource.setCalendarSyncStatus(false)
            false
        }
    }

    internal suspend fun syncCalendarAttributes(calendarDatabase: CalendarDatabase) = coroutineScope {
        val calendarsWithAttributesToSync = calendarDatabase.calendarDao().findAllNeedSync().map { it.toDtoCalendarUpdate() }
        Logger.i { "Updating Calendar Subscriptions for [${calendarsWithAttributesToSync.size}] calendar(s) ..." }
        // Updates are sent one at a time. map finishes every call before all is checked, so each
        // calendar is sent even after an earlier one is rejected. The proxy username is read again
        // for each calendar.
        val successful = calendarsWithAttributesToSync.map { calendar ->
            calendarRemoteSource.updateCalendar(calendar, devicePreferenceDataSource.proxyUsernameFlow.first())
        }
            .all { it }

        // The need-sync flag is cleared for all calendars only when every update was accepted, so
        // rejected updates are sent again on the next sync.
        if (successful) {
            calendarDatabase.calendarDao().updateNeedSync()
        }
    }

    /**
     * Both files are downloaded before either is loaded, so a failed events download leaves the
     * database untouched. The result is the outcome of loading the events.
     */
    private suspend fun syncCalendarData(calendarDatabase: CalendarDatabase): Boolean = coroutineScope {
        val calendarsFilesystemPath = fileUtil.getCalendarSyncPath("calendars.json")
        val calendarsEventsFilesystemPath = fileUtil.getCalendarSyncPath("calendarsEvents.json")

        // These year-months decide which months of events are requested.
        val yearMonthsToShow = calendarPreferenceDataSource.yearMonthsToShowFlow.first()
        val proxyUsername = devicePreferenceDataSource.proxyUsernameFlow.first()

        var result = calendarRemoteSource.getCalendarData(calendarsFilesystemPath, proxyUsername)

        if (!result) return@coroutineScope false

        val proxyUsername2 = devicePreferenceDataSource.proxyUsernameFlow.first()
        result = calendarRemoteSource.getCalendarEventsData(yearMonthsToShow, calendarsEventsFilesystemPath, proxyUsername2)

        if (!result) return@coroutineScope false

        // If the coroutine was cancelled during the downloads, it stops before any database
        // writes.
        if (!isActive) return@coroutineScope false

        result = processAndSaveCalendarData(calendarsFilesystemPath, false, calendarDatabase)

        if (!result) return@coroutineScope false

        processAndSaveCalendarEvents(calendarsEventsFilesystemPath, false, calendarDatabase)
    }

    /**
     * Returns false when the file is absent, is named NO_DATA, or fails to parse or save. The
     * error is logged and not rethrown, so callers see only false.
     */
    suspend fun processAndSaveCalendarData(path: Path, proxy: Boolean, database: CalendarDatabase = calendarDatabaseWrapper.getDatabase()): Boolean = coroutineScope {
        if (!fileSystem.exists(path) || path.name == "NO_DATA") return@coroutineScope false
        try {
            fileSystem.source(path).buffer().inputStream().reader().use { reader ->
                JsonReader(reader).use { jsonReader ->
                    saveCalendars(database, jsonReader, proxy)
                }
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process Calendar Data" }
            false
        }
    }

    /**
     * Works the same as processAndSaveCalendarData, but loads the events file.
     */
    private suspend fun processAndSaveCalendarEvents(path: Path, proxy: Boolean, database: CalendarDatabase = calendarDatabaseWrapper.getDatabase()): Boolean = coroutineScope {
        if (!fileSystem.exists(path) || path.name == "NO_DATA") return@coroutineScope false
        try {
            fileSystem.source(path).buffer().inputStream().reader().use { reader ->
                JsonReader(reader).use { jsonReader ->
                    saveEvents(database, jsonReader, proxy)
                }
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to process Calendar Data" }
            false
        }
    }

    /**
     * Expects a top-level object whose "value" field holds an array of calendars; other fields are
     * skipped. The delete for this proxy flag shares the transaction with the inserts, so a parse
     * error rolls back and keeps the old calendars.
     */
    private suspend fun saveCalendars(calendarDatabase: CalendarDatabase, reader: JsonReader, proxy: Boolean) = coroutineScope {
        calendarDatabase.withTransaction {
            calendarDatabase.calendarDao().deleteAllCalendarsByProxy(proxy)

            val dtoCalendarsList = mutableListOf<DtoCalendar>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "value" -> {
                        reader.beginArray()

                        while (reader.hasNext()) {
                            // Gson reads one array element at a time from the stream, so the whole
                            // file is never held as a single tree; null elements are skipped.
                            val dto = gson.fromJson<DtoCalendar>(reader, DtoCalendar::class.java)
                            if (dto != null) dtoCalendarsList.add(dto)
                        }

                        // The whole array is collected first and then saved. Clearing the list
                        // afterwards lets a second "value" field start empty. For example,
                        // {"value":[a,b],"x":1} saves a and b and skips x.
                        processAndSaveCalendars(dtoCalendarsList, proxy)
                        dtoCalendarsList.clear()

                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }

    /**
     * Unlike saveCalendars, there is no outer transaction and no bulk delete. Each month is saved
     * in its own transaction as soon as it is read, so months saved before a parse error stay
     * saved.
     */
    private suspend fun saveEvents(calendarDatabase: CalendarDatabase, reader: JsonReader, proxy: Boolean) = coroutineScope {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "value" -> {
                    reader.beginArray()

                    while (reader.hasNext()) {
                        val monthEvents = gson.fromJson<DtoEventMonth>(reader, DtoEventMonth::class.java)
                        if (monthEvents != null) processAndSaveCalendarEvents(monthEvents, proxy)
                    }

                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    /**
     * Downloads only the calendars file, to the same path the full sync uses, and hands back the
     * remote source's FetcherResult.
     */
    suspend fun fetchCalendarData(): FetcherResult<Path> =
        coroutineScope {
            val calendarsFilesystemPath = fileUtil.getCalendarSyncPath("calendars.json")
            calendarRemoteSource.fetchCalendarData(calendarsFilesystemPath, devicePreferenceDataSource.proxyUsernameFlow.first())
        }

    /**
     * Lets callers group several per-item saves into one transaction; it returns the block's
     * result.
     */
    suspend fun withTransaction(block: suspend () -> Boolean): Boolean =
        calendarDatabaseWrapper.getDatabase().withTransaction(block)

    suspend fun processAndSaveCalendars(dtos: List<DtoCalendar>, proxy: Boolean) {
        // Calendars for which toCalendar returns null are dropped before anything is written.
        val dtoCalendarsList = dtos.mapNotNull { it.toCalendar(proxy) }

        val calendarDatabase = calendarDatabaseWrapper.getDatabase()
        calendarDatabase.withTransaction {
            processAndSaveCalendars(calendarDatabase, proxy, dtoCalendarsList)
        }
    }

    suspend fun processAndSaveCalendarEvents(dtoMonth: DtoEventMonth, proxy: Boolean) {
        val calendarDatabase = calendarDatabaseWrapper.getDatabase()
        // A month whose value is missing, or that toYearMonth cannot turn into a year-month, is
        // skipped entirely.
        val yearMonth = dtoMonth.month?.toYearMonth() ?: return

        val dtoEventsList = mutableListOf<CalendarEvent>()
        val dtoEventAssetsList = mutableListOf<CalendarEventAsset>()

        for (dtoEvent in dtoMonth.events.orEmpty()) {
            // An event that fails to convert is skipped together with its assets.
            val calendarEvent = dtoEvent.toCalendarEvent(yearMonth, proxy) ?: continue
            dtoEventsList.add(calendarEvent)

            // Each asset is tied to its event through the converted event's id.
            dtoEvent.assets
                ?.map { CalendarEventAsset(calendarEvent.id, it) }
                ?.run { dtoEventAssetsList.addAll(this) }
        }

        // The entities are built outside the transaction, so the transaction covers only the
        // writes for this month.
        calendarDatabase.withTransaction {
            processAndSaveCalendarEvents(calendarDatabase, yearMonth, proxy, dtoEventsList, dtoEventAssetsList)
        }
    }

    suspend fun deleteCalendars(proxy: Boolean) {
        val calendarDatabase = calendarDatabaseWrapper.getDatabase()
        calendarDatabase.withTransaction {
            deleteCalendars(calendarDatabase, proxy)
        }
    }

    /**
     * dates may be null; it is passed on unchanged together with the proxy flag.
     */
    suspend fun deleteCalendarEvents(dates: List<PartialDate>?, proxy: Boolean) {
        val calendarDatabase = calendarDatabaseWrapper.getDatabase()
        calendarDatabase.withTransaction {
            deleteCalendarEvents(dates, calendarDatabase, proxy)
        }
    }

}
