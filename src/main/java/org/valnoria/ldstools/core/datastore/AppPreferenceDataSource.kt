/*
 * Keeps app settings in one Preferences DataStore file named "app", exposing each setting as a
 * Flow mapped from the store's data plus a suspend setter that writes inside edit. Private
 * Preferences extension getters decode stored raw values (enum names, JSON text, epoch millis,
 * ordinals) and supply defaults, so absent keys never surface as errors. Every Flow ends with
 * distinctUntilChanged, so collectors see only changes to their own setting, not unrelated writes.
 * Before the first read, DataStore runs the shared-preference import and then
 * PreferenceMigrations, and a corrupt file is replaced with empty preferences so that every reader
 * falls back to its default.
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
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.datastore.migration.AppSharedPreferenceMigration
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder
import org.valnoria.mobile.datastore.PreferenceMigrations
import org.valnoria.mobile.datastore.sharedPreferenceMigration

/**
 * The application is the Context the delegated store is attached to, and json encodes and decodes
 * the directory filter set.
 */
class AppPreferenceDataSource(
    private val application: Application,
    internal val json: Json
) {

    /**
     * This one value is passed to PreferenceMigrations and is also what
     * setPeriodicWorkSchedulerVersion stores, so changing it affects both.
     */
    private val version = 1

    /**
     * Migrations run in list order: legacy values are copied from the "<packageName>_preferences"
     * SharedPreferences file through AppSharedPreferenceMigration.migrate for the keys in
     * AppSharedPreferenceMigration.KEYS, then PreferenceMigrations runs with the current version.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { context ->
            listOf(
                sharedPreferenceMigration(
                    context,
                    1,
                    AppSharedPreferenceMigration.KEYS,
                    "${context.packageName}_preferences"
                ) { sharedPreferences, currentData ->
                    AppSharedPreferenceMigration.migrate(sharedPreferences, currentData)
                },
                PreferenceMigrations(version, emptyList())
            )
        }
    )

    /**
     * Matches by enum name, so a missing key or a name that no longer exists yields
     * DirectorySort.entries.first() rather than throwing as valueOf would.
     */
    private val Preferences.directorySort: DirectorySort
        get() = this[Key.DIRECTORY_SORT]?.let { name -> DirectorySort.entries.firstOrNull { it.name == name } }
            ?: DirectorySort.entries.first()

    // Stored as a JSON array of filters
    private val Preferences.directoryFilters: Set<DirectoryFilter>
        get() = json.decodeFromString(SetSerializer(DirectoryFilter.serializer()), this[Key.DIRECTORY_FILTERS] ?: "[]")

    /**
     * An absent key reads as false, so the first toggleCallerId writes true.
     */
    private val Preferences.callerId: Boolean
        get() = this[Key.CALLER_ID_ENABLED] ?: false

    /**
     * Built once when the class is constructed, whereas the later flows are getters that build a
     * new chain on each access.
     */
    val directorySortFlow: Flow<DirectorySort> = application.dataStore.data
        .map { it.directorySort }
        .distinctUntilChanged()

    /**
     * Stores the enum name, so reordering DirectorySort keeps the saved choice, while renaming an
     * entry resets it to the first entry.
     */
    suspend fun setDirectorySort(directorySort: DirectorySort) {
        application.dataStore.edit {
            it[Key.DIRECTORY_SORT] = directorySort.name
        }
    }

    val directoryFiltersFlow: Flow<Set<DirectoryFilter>> = application.dataStore.data
        .map { it.directoryFilters }
        .distinctUntilChanged()

    /**
     * The read and the write happen in one edit transaction, so concurrent toggles cannot lose
     * each other's change; for example, with {A} stored, toggling A writes "[]" and toggling B
     * writes a two-element array.
     */
    suspend fun toggleDirectoryFilter(directoryFilter: DirectoryFilter) {
        application.dataStore.edit { preferences ->
            val currentFilters = preferences.directoryFilters
            preferences[Key.DIRECTORY_FILTERS] = currentFilters
                .toMutableSet()
                .apply {
                    if (contains(directoryFilter)) remove(directoryFilter) else add(directoryFilter)
                }.let { json.encodeToString(SetSerializer(DirectoryFilter.serializer()), it) }
        }
    }

    /**
     * With the key gone, the directoryFilters getter decodes "[]" and the flow emits an empty set.
     */
    suspend fun clearDirectoryFilters() {
        application.dataStore.edit { preferences ->
            preferences.remove(Key.DIRECTORY_FILTERS)
        }
    }

    suspend fun setUserLearnedDrawer(isUserLearned: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[Key.USER_LEARNED_DRAWER] = isUserLearned
        }
    }

    /**
     * A missing key gives defaultValue; Instant.ofEpochMilli throws for millis outside Instant's
     * range, and that case is mapped to null so it also falls back to defaultValue.
     */
    internal fun Preferences.getInstant(key: Preferences.Key<Long>, defaultValue: Instant = Instant.EPOCH): Instant =
        get(key)?.run {
            try {
                Instant.ofEpochMilli(this)
            } catch (t: Exception) {
                null
            }
        } ?: defaultValue

    /**
     * Emits Instant.EPOCH until a reminder time has been stored.
     */
    val lastGooglePlayReminderFlow: Flow<Instant>
        get() = application.dataStore.data
            .map { preferences ->
                preferences.getInstant(Key.LAST_GOOGLE_PLAY_REMINDER)
            }
            .distinctUntilChanged()

    /**
     * Saved as epoch milliseconds, so any sub-millisecond part of the instant is dropped on the
     * round trip.
     */
    suspend fun setLastGooglePlayReminder(instant: Instant) {
        application.dataStore.edit { preferences ->
            preferences[Key.LAST_GOOGLE_PLAY_REMINDER] = instant.toEpochMilli()
        }
    }

    /**
     * Emits false when the key has never been written.
     */
    val callerIdFlow: Flow<Boolean>
        get() = application.dataStore.data
            .map { it.callerId }
            .distinctUntilChanged()

    /**
     * The current value is read and negated in the same edit, so two quick toggles always land
     * back on the starting value.
     */
    suspend fun toggleCallerId() {
        application.dataStore.edit { preferences ->
            preferences[Key.CALLER_ID_ENABLED] = !preferences.callerId
        }
    }

    /**
     * Emits Instant.EPOCH until setLastUpdateCheck has stored a value.
     */
    val lastUpdateCheckFlow: Flow<Instant>
        get() = application.dataStore.data
            .map { preferences ->
                preferences.getInstant(Key.LAST_UPDATE_CHECK)
            }
            .distinctUntilChanged()

    suspend fun setLastUpdateCheck(instant: Instant) {
        application.dataStore.edit { preferences ->
            preferences[Key.LAST_UPDATE_CHECK] = instant.toEpochMilli()
        }
    }

    suspend fun setUserAwareOfNewReport(isUserAware: Boolean) {
        application.dataStore.edit { preferences ->
            preferences[Key.USER_AWARE_OF_NEW_REPORT] = isUserAware
        }
    }

    /**
     * Stored as an ordinal, so reordering SortOrder changes what a saved value means.
     */
    val recentProxyUnitSortOrderFlow: Flow<SortOrder>
        get() = application.dataStore.data
            .map {
                // A missing key reads as ordinal 0, and an out-of-range ordinal, such as 5 when
                // SortOrder has three entries, falls back to the first entry.
                SortOrder.entries.getOrElse(it[Key.RECENT_PROXY_UNIT_SORT_ORDER] ?: 0) { SortOrder.entries.first() }
            }
            .distinctUntilChanged()

    suspend fun setRecentProxyUnitSortOrder(sortOrder: SortOrder) {
        application.dataStore.edit { preferences ->
            preferences[Key.RECENT_PROXY_UNIT_SORT_ORDER] = sortOrder.ordinal
        }
    }

    /**
     * Emits an empty string until a tips version is stored.
     */
    val lastViewedTipsVersionFlow: Flow<String>
        get() = application.dataStore.data
            .map { it[Key.LAST_VIEWED_TIPS_VERSION].orEmpty() }
            .distinctUntilChanged()

    suspend fun setLastViewedTipsVersion(tipsVersion: String) {
        application.dataStore.edit { preferences ->
            preferences[Key.LAST_VIEWED_TIPS_VERSION] = tipsVersion
        }
    }

    /**
     * Emits null until setLastInstalledVersion has run.
     */
    val lastInstalledVersionFlow: Flow<Int?>
        get() = application.dataStore.data
            .map { it[Key.LAST_INSTALLED_APP_VERSION] }
            .distinctUntilChanged()

    /**
     * Writes the fixed literal below instead of reading a version at runtime, so the stored value
     * changes only when that literal is edited.
     */
    suspend fun setLastInstalledVersion() {
        application.dataStore.edit { preferences ->
            // current app version code
            preferences[Key.LAST_INSTALLED_APP_VERSION] = 105865
        }
    }

    /**
     * Emits null until setPeriodicWorkSchedulerVersion has run, letting callers tell "never
     * stored" apart from an older version.
     */
    val periodicWorkSchedulerVersionFlow: Flow<Int?>
        get() = application.dataStore.data
            .map { it[Key.PERIODIC_WORK_SCHEDULER_VERSION] }
            .distinctUntilChanged()

    suspend fun setPeriodicWorkSchedulerVersion() {
        application.dataStore.edit { preferences ->
            preferences[Key.PERIODIC_WORK_SCHEDULER_VERSION] = version
        }
    }

    /**
     * Removes every key in the file, after which each flow emits its default: the first
     * DirectorySort, an empty filter set, false, EPOCH, the first SortOrder, an empty string or
     * null.
     */
    suspend fun clear() {
        application.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    /**
     * Keys used by [DataStore].
     */
    object Key {

        /**
         * Currently chosen directory sort, see [DirectorySort].
         */
        val DIRECTORY_SORT = stringPreferencesKey("directorySort")

        /**
         * Holds the filter set as JSON array text, which directoryFilters decodes.
         */
        val DIRECTORY_FILTERS = stringPreferencesKey("directoryFilters")

        /**
         * Tracks if the user has learned about a drawer
         */
        val USER_LEARNED_DRAWER = booleanPreferencesKey("userLearnedDrawer")

        /**
         * Remember when the user dismissed the google play reminder.
         */
        val LAST_GOOGLE_PLAY_REMINDER = longPreferencesKey("lastGooglePlayReminder")

        /**
         * Whether or not Caller ID is enabled
         */
        val CALLER_ID_ENABLED = booleanPreferencesKey("callerIdEnabled")

        /**
         * The last time the client checked for app updates.
         */
        val LAST_UPDATE_CHECK = longPreferencesKey("lastUpdateCheck")

        /**
         * Tracks if the user has acknowledged a new quarterly report
         */
        val USER_AWARE_OF_NEW_REPORT = booleanPreferencesKey("userAwareOfQuarterlyReport")

        /**
         * Sort order of the recent proxy units list.
         */
        val RECENT_PROXY_UNIT_SORT_ORDER = intPreferencesKey("recentProxyUnitSortOrder")

        /**
         * Tracks the app version that the user has seen the relevant tips for.
         */
        val LAST_VIEWED_TIPS_VERSION = stringPreferencesKey("lastViewedTipsVersion")

        /**
         * Tracks when the user completed the visibility onboarding flow.
         */
        val VISIBILITY_ONBOARDING_COMPLETION_DATE = stringPreferencesKey("visibilityOnboardingCompletionDate")

        /**
         * Written only by setLastInstalledVersion.
         */
        val LAST_INSTALLED_APP_VERSION = intPreferencesKey("lastInstalledAppVersion")

        /**
         * Written only by setPeriodicWorkSchedulerVersion, with the same version that is passed to
         * PreferenceMigrations.
         */
        val PERIODIC_WORK_SCHEDULER_VERSION = intPreferencesKey("periodicWorkSchedulerVersion")
    }
}
