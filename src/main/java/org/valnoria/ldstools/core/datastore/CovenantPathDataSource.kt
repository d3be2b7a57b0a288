/*
 * Stores two covenant path settings in a Preferences DataStore file named "covenantPath": a date
 * kept as an ISO text string and a boolean card flag. Every read and write goes through
 * getDataStore with the application context, so all members share one store. Readers get Flows
 * that map the raw preferences and drop repeated values, while writers suspend on edit.
 */
package org.valnoria.ldstools.core.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.datastore.PreferenceMigrations

class CovenantPathDataSource(
    private val application: Application,
) {
    /** Version of underlying DataStore */
    private val version = 1

    object Key {
        val TIME_ON_LIST_PROCESS_DATE = stringPreferencesKey("longTimeOnListProcessDate")
        val SHOW_COVENANT_PATH_RETURNING_CARD =
            booleanPreferencesKey("showCovenantPathReturningCard")
    }

    /**
     * A corrupt file is replaced by empty preferences, so reads then see a null date and a true
     * card flag.
     */
    private val Context.covenantPathDataStore by preferencesDataStore(
        name = "covenantPath",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { listOf(PreferenceMigrations(version, emptyList())) },
    )

    fun getDataStore(context: Context): DataStore<Preferences> = context.covenantPathDataStore

    /**
     * Removes both keys in one edit; afterwards the date Flow emits null and the card Flow emits
     * true.
     */
    suspend fun clearAll() {
        getDataStore(application).edit { it.clear() }
    }

    /**
     * Parses with the same ISO_LOCAL_DATE format the setter writes, so values round-trip; a
     * missing key gives null, and distinctUntilChanged stops edits to the card key from
     * re-emitting the same date.
     */
    fun getTimeOnListProcessDateFlow(): Flow<LocalDate?> {
        return getDataStore(application).data.map { prefs ->
            prefs[Key.TIME_ON_LIST_PROCESS_DATE]?.let { dateString ->
                LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
            }
        }.distinctUntilChanged()
    }

    suspend fun setTimeOnListProcessDate(date: LocalDate) {
        getDataStore(application).edit { it[Key.TIME_ON_LIST_PROCESS_DATE] = date.format(DateTimeFormatter.ISO_LOCAL_DATE) }
    }

    /**
     * The getter builds a new Flow on each access; an absent key reads as true, so the card shows
     * until it is set to false.
     */
    val showCovenantPathReturningCardFlow: Flow<Boolean>
        get() = getDataStore(application).data.map { prefs ->
            prefs[Key.SHOW_COVENANT_PATH_RETURNING_CARD] ?: true
        }.distinctUntilChanged()

    suspend fun setShowCovenantPathReturningCard(show: Boolean) {
        getDataStore(application).edit { it[Key.SHOW_COVENANT_PATH_RETURNING_CARD] = show }
    }
}
