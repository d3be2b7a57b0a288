/*
 * Keeps per-member record state in a Preferences DataStore file named "recordMemberInfo": two unit
 * numbers, two offline-notice flags and a counter of recent move searches. Readers collect Flows
 * mapped from the one data stream, each falling back to a default when its key is absent and
 * suppressing repeated equal values, while suspend setters write through edit.
 * incrementMoveSearchCount updates the count, its warning flag and the last-search timestamp in a
 * single edit so the three stay consistent, and resetMoveSearchCount and clearAll remove them.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.datastore.PreferenceMigrations
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Being a singleton keeps one delegate and so one DataStore for this file, since DataStore does
 * not allow two active instances on the same file.
 */
@Singleton
class RecordMemberInfoPreferenceDataSource @Inject constructor(
    private val application: Application,
    private val toolsConfig: ToolsConfig,
) {
    /**
     * Passed to PreferenceMigrations with an empty list, the only migration registered for this
     * store.
     */
    private val version = 1

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "recordMemberInfo",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // A corrupt file is logged and replaced with empty preferences, so every reader falls
            // back to its default: unit numbers 0, notice flags true, count 0 and warning false.
            Logger.e(it) { "Datastore Corrupted" }
            emptyPreferences()
        },
        produceMigrations = {
            listOf(
                PreferenceMigrations(version, emptyList()),
            )
        },
    )

    /**
     * These strings are the names stored on disk, so changing one leaves values saved under the
     * old name unread.
     */
    internal object Key {
        val CANDIDATE_UNIT_NUMBER = longPreferencesKey("candidateUnitNumber")
        val MOVE_OUT_UNIT_NUMBER = longPreferencesKey("moveOutUnitNumber")

        val SHOW_OFFLINE_NOTICE = booleanPreferencesKey("showOfflineNotice")
        val SHOW_MOVE_OFFLINE_NOTICE = booleanPreferencesKey("showMoveOfflineNotice")
        val MOVE_SEARCH_COUNT = intPreferencesKey("moveSearchCount")
        val LAST_MOVE_SEARCH_TIME = stringPreferencesKey("lastMoveSearchTime")
        val MOVE_SEARCH_WARNING_SHOWN = booleanPreferencesKey("moveSearchWarningShow")
    }

    // Unit number of the current candidate
    val currentCandidateUnitNumberFlow: Flow<Long> = application.dataStore.data
        .map { it.unitNumber(Key.CANDIDATE_UNIT_NUMBER) }
        .distinctUntilChanged()

    // Unit number of the current move out unit
    val currentMoveOutUnitNumberFlow: Flow<Long> = application.dataStore.data
        .map { it.unitNumber(Key.MOVE_OUT_UNIT_NUMBER) }
        .distinctUntilChanged()

    /**
     * An absent key yields DEFAULT_UNIT_NUMBER, so a stored 0 cannot be told apart from a unit
     * that was never set.
     */
    private fun Preferences.unitNumber(key: Preferences.Key<Long>) = this[key] ?: DEFAULT_UNIT_NUMBER

    /**
     * Defaults to true, so the notice shows until false is written by setShowOfflineNotice.
     */
    private fun Preferences.showOfflineNotice(): Boolean = this[Key.SHOW_OFFLINE_NOTICE] ?: true

    suspend fun setCurrentCandidateUnitNumber(unitNumber: Long) {
        application.dataStore.edit { preferences ->
            preferences[Key.CANDIDATE_UNIT_NUMBER] = unitNumber
        }
    }

    /**
     * Removes every key, including the notice flags and the move-search state, so all flows emit
     * their defaults.
     */
    suspend fun clearAll() {
        application.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    /**
     * The getter builds a new Flow on each access, unlike the unit-number flows, which are built
     * once.
     */
    val showOfflineNoticeFlow: Flow<Boolean>
        get() = application.dataStore.data
            .map { it.showOfflineNotice() }
            .distinctUntilChanged()

    suspend fun setShowOfflineNotice(show: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[Key.SHOW_OFFLINE_NOTICE] = show
        }
    }

    val showMoveOfflineNoticeFlow: Flow<Boolean>
        get() = application.dataStore.data
            .map { it[Key.SHOW_MOVE_OFFLINE_NOTICE] ?: true }
            .distinctUntilChanged()

    suspend fun setShowMoveOfflineNotice(show: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[Key.SHOW_MOVE_OFFLINE_NOTICE] = show
        }
    }

    suspend fun setMoveOutUnitNumber(unitNumber: Long) {
        application.dataStore.edit { preferences ->
            preferences[Key.MOVE_OUT_UNIT_NUMBER] = unitNumber
        }
    }

    /**
     * Parses with the same ISO offset format that setLastMoveSearchTime writes.
     */
    private fun Preferences.getLastMoveSearchTime(): OffsetDateTime =
        (this[Key.LAST_MOVE_SEARCH_TIME]?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
            ?: DateUtil.OFFSET_DAWN_OF_TIME)

    private fun MutablePreferences.setLastMoveSearchTime(dateTime: OffsetDateTime) {
        this[Key.LAST_MOVE_SEARCH_TIME] = dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    /**
     * Increments the move search count and returns the new count
     */
    suspend fun incrementMoveSearchCount(): Int =
        application.dataStore.edit { preferences ->
            val now = OffsetDateTime.now()
            // until counts whole minutes, so with a moveSearchDuration of 10, a gap of 10 min 59 s
            // gives 10, which is not greater, and the count continues, while 11 minutes resets it
            // to 1.
            val moveSearchCount = if (preferences.getLastMoveSearchTime().until(now, ChronoUnit.MINUTES) > toolsConfig.moveSearchDuration) {
                1 // Reset once the configured search duration has passed
            } else {
                (preferences[Key.MOVE_SEARCH_COUNT] ?: 0).plus(1)
            }
            // edit returns the saved snapshot, and the function reads this count back from it; the
            // ?: 1 fallback applies only if the key is missing there.
            preferences[Key.MOVE_SEARCH_COUNT] = moveSearchCount

            // A count of 1 starts a new window, so the warning is cleared and can be shown again
            // within it.
            if (moveSearchCount <= 1) {
                preferences[Key.MOVE_SEARCH_WARNING_SHOWN] = false
            }

            // Written on every call, so the window is measured from the previous search rather
            // than the first one.
            preferences.setLastMoveSearchTime(now)
        }[Key.MOVE_SEARCH_COUNT] ?: 1

    suspend fun setWarningShown(shown: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[Key.MOVE_SEARCH_WARNING_SHOWN] = shown
        }
    }

    /**
     * Removes the keys rather than zeroing them, so moveSearchDataFlow reports count 0 and warning
     * false.
     */
    suspend fun resetMoveSearchCount() {
        application.dataStore.edit { preferences ->
            preferences.remove(Key.MOVE_SEARCH_COUNT)
            preferences.remove(Key.MOVE_SEARCH_WARNING_SHOWN)
            preferences.remove(Key.LAST_MOVE_SEARCH_TIME)
        }
    }

    val moveSearchDataFlow: Flow<MoveSearchData>
        get() = application.dataStore.data
            .map {
                // Missing values read as count 0 and warning not shown, the same as after a reset.
                val moveSearchCount = it[Key.MOVE_SEARCH_COUNT] ?: 0
                val moveSearchWarningShown = it[Key.MOVE_SEARCH_WARNING_SHOWN] ?: false
                MoveSearchData(moveSearchCount, moveSearchWarningShown)
            }
            .distinctUntilChanged()

    companion object {
        // Public so callers can check whether a unit number flow is only reporting the default.
        const val DEFAULT_UNIT_NUMBER = 0L
    }
}
