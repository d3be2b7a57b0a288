/*
 * Stores two optional dates in a Preferences DataStore file named "quarterlyReport" and exposes
 * each as a flow. Dates are written as ISO local-date strings (yyyy-MM-dd) and parsed back on
 * read, so reads and writes depend on that one format. Each flow emits null while its key is
 * absent and skips repeated values. resetReminders removes both keys, while clearAll empties the
 * whole file.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Singleton
class QuarterlyReportDataSource @Inject constructor(
    private val application: Application,
) {
    val messageProcessDateFlow: Flow<LocalDate?>
        get() = application.dataStore.data
            .map {
                // A stored string that is not a valid ISO date makes LocalDate.parse throw inside
                // the flow, which ends collection with that error.
                it[Key.QUARTERLY_REPORT_MESSAGE_PROCESS_DATE]
                    ?.let { date -> LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE) }
            }
            .distinctUntilChanged()

    val lastReminderDateFlow: Flow<LocalDate?>
        get() = application.dataStore.data
            .map {
                // Reads the key that setLastMessageDate writes.
                it[Key.LAST_MESSAGE_PROCESS_DATE]
                    ?.let { date -> LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE) }
            }
            .distinctUntilChanged()

    suspend fun setMessageProcessDate(date: LocalDate) {
        // edit applies the change as one atomic read-modify-write and suspends until it is
        // persisted.
        application.dataStore.edit { it[Key.QUARTERLY_REPORT_MESSAGE_PROCESS_DATE] = date.format(DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    suspend fun setLastMessageDate(date: LocalDate) {
        application.dataStore.edit { it[Key.LAST_MESSAGE_PROCESS_DATE] = date.format(DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    suspend fun resetReminders() {
        application.dataStore.edit {
            it.remove(Key.QUARTERLY_REPORT_MESSAGE_PROCESS_DATE)
            // Removing a missing key does nothing, and any other keys in the file stay as they
            // are.
            it.remove(Key.LAST_MESSAGE_PROCESS_DATE)
        }
    }

    suspend fun clearAll() {
        application.dataStore.edit { it.clear() }
    }

    object Key {
        val QUARTERLY_REPORT_MESSAGE_PROCESS_DATE = stringPreferencesKey("quarterlyReportMessageProcessDate")
        val LAST_MESSAGE_PROCESS_DATE = stringPreferencesKey("lastMessageProcessDate")
    }

    /**
     * If the file is corrupted, the handler logs the error and replaces its contents with empty
     * preferences, so both dates then read as null.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "quarterlyReport",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Logger.e("Datastore Corrupted", it)
            emptyPreferences()
        }
    )
}
