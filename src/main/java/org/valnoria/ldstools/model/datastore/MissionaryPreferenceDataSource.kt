/*
 * Keeps missionary settings in a Jetpack preferences DataStore file named "missionary": a referral
 * fetch timestamp, a seen-mission flag and three notification dates. Setters suspend and write
 * inside DataStore edit transactions. Getter flows map the shared data stream to typed values and
 * apply distinctUntilChanged. Dates are kept as ISO strings, so a read parses what a write
 * formatted. A corrupted file is logged and replaced by empty preferences.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.datastore.PreferenceMigrations

@Singleton
class MissionaryPreferenceDataSource @Inject constructor(
    private val application: Application
) {
    /**
     * Passed to PreferenceMigrations together with an empty migration list.
     */
    private val version = 1

    /**
     * preferencesDataStore allows only one active DataStore per file name in a process, so this
     * class must not be instantiated more than once.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "missionary",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // After replacement with empty preferences, every read falls back to its default: a
            // null fetch time, false for the seen flag, and DateUtil.LOCAL_DATE_DAWN_OF_TIME for
            // each date.
            Logger.e("Datastore Corrupted", it)
            emptyPreferences()
        },
        produceMigrations = {
            listOf(
                PreferenceMigrations(
                    version,
                    emptyList()
                )
            )
        }
    )

// ================================================================================================
// Preferences
// ================================================================================================

    object Key {
        // Referral Data
        val LAST_REFERRAL_FETCH_TIME = stringPreferencesKey("lastReferralFetchTime")

        // Mission Leader Notifications
        val MISSION_LEADER_OPT_IN_NOTIFICATION_DATE = stringPreferencesKey("missionLeaderOptInNotificationDate")
        val VIEW_MISSION_NOTIFICATION_DATE = stringPreferencesKey("viewMissionNotificationDate")
        // These key strings are what is persisted on disk, so changing one leaves the value saved
        // under the old string unread.
        val NEWEST_MISSIONARY_NOTIFICATION_DATE = stringPreferencesKey("newestReturnedMissionaryNotificationDate")
        val HAS_SEEN_MISSION = booleanPreferencesKey("hasSeenMission")
    }

    /**
     * Emits null until a fetch time has been saved; distinctUntilChanged keeps edits to other keys
     * in the same file from re-emitting an unchanged time.
     */
    fun getLastReferralFetchTimeFlow(): Flow<OffsetDateTime?> = application.dataStore.data
        .map { prefs ->
            getLastReferralFetchTime(prefs)
        }
        .distinctUntilChanged()

    /**
     * Parses with the same ISO_OFFSET_DATE_TIME format that updateLastReferralFetchTime writes, so
     * the stored offset is kept.
     */
    internal fun getLastReferralFetchTime(prefs: Preferences): OffsetDateTime? =
        prefs[Key.LAST_REFERRAL_FETCH_TIME]?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    /**
     * The default is the current time in the system's default offset.
     */
    suspend fun updateLastReferralFetchTime(fetchTime: OffsetDateTime = OffsetDateTime.now()) {
        application.dataStore.edit { prefs ->
            prefs[Key.LAST_REFERRAL_FETCH_TIME] = fetchTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }


    // Mission Leader Directory Notifications
    internal fun getHasSeenMission(prefs: Preferences): Boolean = prefs[Key.HAS_SEEN_MISSION] ?: false

    /**
     * Never returns null. A missing key and an unparseable string such as "abc" both yield
     * DateUtil.LOCAL_DATE_DAWN_OF_TIME, so callers test against that sentinel.
     */
    internal fun getLocalDate(prefs: Preferences, key: Preferences.Key<String>): LocalDate =
        prefs[key]?.let {
            try {
                LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
            } catch (e: Exception) {
                DateUtil.LOCAL_DATE_DAWN_OF_TIME
            }
        } ?: DateUtil.LOCAL_DATE_DAWN_OF_TIME

    /**
     * Passing null removes the key instead of storing a value, so the next getLocalDate returns
     * the dawn-of-time sentinel.
     */
    private fun putLocalDate(prefs: MutablePreferences, key: Preferences.Key<String>, value: LocalDate?) {
        value?.format(DateTimeFormatter.ISO_LOCAL_DATE)?.let {
            prefs[key] = it
        } ?: prefs.remove(key)
    }

    suspend fun setMissionSeen(seen: Boolean) {
        application.dataStore.edit { prefs -> prefs[Key.HAS_SEEN_MISSION] = seen }
    }

    suspend fun setMissionLeaderOptInDate(date: LocalDate?) {
        application.dataStore.edit { prefs ->
            putLocalDate(prefs, Key.MISSION_LEADER_OPT_IN_NOTIFICATION_DATE, date)
        }
    }

    suspend fun setMissionLeaderViewMissionDate(date: LocalDate?) {
        application.dataStore.edit { prefs ->
            putLocalDate(prefs, Key.VIEW_MISSION_NOTIFICATION_DATE, date)
        }
    }

    suspend fun setNewestMissionaryDate(date: LocalDate?) {
        application.dataStore.edit { prefs ->
            putLocalDate(prefs, Key.NEWEST_MISSIONARY_NOTIFICATION_DATE, date)
        }
    }

    /**
     * Builds a single MissionLeaderNotifications from four stored values. distinctUntilChanged
     * compares consecutive objects with equals and drops a new object that is equal to the
     * previous one.
     */
    fun getMissionLeaderDirectoryNotificationsFlow(): Flow<MissionLeaderNotifications> = application.dataStore.data
        .map { prefs ->
            MissionLeaderNotifications(
                getLocalDate(prefs, Key.MISSION_LEADER_OPT_IN_NOTIFICATION_DATE),
                getHasSeenMission(prefs),
                getLocalDate(prefs, Key.VIEW_MISSION_NOTIFICATION_DATE),
                getLocalDate(prefs, Key.NEWEST_MISSIONARY_NOTIFICATION_DATE)
            )
        }
        .distinctUntilChanged()
}
