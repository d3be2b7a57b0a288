/*
 * Talks to the calendars web service to push one calendar update and to download calendar lists or
 * monthly event data straight into files. Every call casts the injected tools service to the
 * calendars service. Every call also checks connectivity against the Wi-Fi-only sync preference
 * before sending anything. The update and the two download methods run in the caller's context and
 * return a plain Boolean, logging failures instead of throwing them. The fetch method switches to
 * the IO dispatcher and returns a store fetcher result.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import co.touchlab.kermit.Logger

import com.dropbox.android.external.store4.FetcherResult

import dagger.Reusable

import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody.Companion.toResponseBody

import okio.FileSystem
import okio.Path

import org.valroro.membertools.shared.sync.dto.DtoCalendarUpdate
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.ldstools.model.webservice.tools.calendar.CalendarsService
import org.valnoria.ldstools.model.webservice.tools.toServiceParam
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.ext.saveToFile

import retrofit2.Call
import retrofit2.Response

@Reusable
class CalendarRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val networkUtil: NetworkUtil,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val fileSystem: FileSystem,
) {
    suspend fun updateCalendar(
        calendarUpdate: DtoCalendarUpdate,
        proxyUser: String,
    ) = coroutineScope {
        try {
            // The cast throws ClassCastException if the injected service is not also a calendars
            // service; the catch below turns that into a false result.
            val response = (toolsService as CalendarsService).putCalendar(
                id = calendarUpdate.id,
                calendar = calendarUpdate,
                proxyUser = proxyUser,
            ).executeSyncSafely()
            // Any non-2xx response, including the local 499 produced when offline, is logged as a
            // crash-log exception and then falls through to false.
            if (!response.isSuccessful) {
                Logger.e(CrashLogException("Calendar Remote Source")) {
                    "Failed to put calendar ${response.code()} ${response.message()}"
                }
            } else {
                return@coroutineScope true
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to put calendar" }
        }
        // This is the shared result for both the logged error response and the caught exception.
        false
    }

    // Without a usable connection a 499 error response is returned instead of executing the call
    private suspend fun <T> Call<T>.executeSyncSafely(): Response<T> {
        // The Wi-Fi-only preference is negated before it is passed on, so a setting of true passes
        // false. first() reads only the current value and does not collect later updates.
        return if (networkUtil.isConnected(!syncPreferenceDataSource.wifiOnlyFlow.first())) {
            execute()
        } else {
            Response.error(499, "No Network".toResponseBody())
        }
    }

    suspend fun getCalendarData(outputPath: Path, proxyUser: String) = coroutineScope {
        try {
            val response = (toolsService as CalendarsService).getCalendars(proxyUser).executeSyncSafely()
            val responseBody = response.body()
            // A successful response with a null body is treated as a failure. Otherwise the result
            // is whatever saveToFile reports, so a failed write also yields false.
            if (response.isSuccessful && responseBody != null) {
                return@coroutineScope responseBody.saveToFile(fileSystem, outputPath)
            } else {
                Logger.e(CrashLogException("Calendar Remote Source")) {
                    "Failed to get calendar data ${response.code()} ${response.message()}"
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get calendar data" }
        }
        false
    }

    suspend fun getCalendarEventsData(months: List<YearMonth>, outputPath: Path, proxyUser: String) = coroutineScope {
        try {
            // toServiceParam turns the month list into the single parameter that the events
            // request takes.
            val response = (toolsService as CalendarsService).getCalendarEvents(months.toServiceParam(), proxyUser).executeSyncSafely()
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                return@coroutineScope responseBody.saveToFile(fileSystem, outputPath)
            } else {
                Logger.e(CrashLogException("Calendar Remote Source")) {
                    "Failed to get calendar events ${response.code()} ${response.message()}"
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get calendar events" }
        }
        false
    }

    suspend fun fetchCalendarData(calendarPath: Path, proxyUser: String): FetcherResult<Path> = withContext(ioDispatcher) {
        // Unlike the other methods, this one reports being offline as a
        // NetworkDisconnectedException instead of a 499 response. It calls execute directly
        // because it has already checked the connection here.
        if (networkUtil.isConnected(!syncPreferenceDataSource.wifiOnlyFlow.first())) {
            try {
                val response = (toolsService as CalendarsService).getCalendars(proxyUser).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        val saved = responseBody.saveToFile(fileSystem, calendarPath)
                        if (saved) {
                            return@withContext FetcherResult.Data(calendarPath)
                        }
                    }
                }
                // Reached on a non-2xx response, a null body or a failed save; each case is logged
                // as a warning and returned as the message error below.
                Logger.w { "Failed to fetch calendar data | ${response.code()} ${response.message()}" }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to fetch calendar data" }
                // Any thrown exception, including a failed cast or a write error, is returned as
                // an exception error instead of propagating to the caller.
                return@withContext FetcherResult.Error.Exception(e)
            }

            FetcherResult.Error.Message("Failed to fetch calendar data")
        } else {
            FetcherResult.Error.Exception(NetworkDisconnectedException())
        }
    }
}
