/*
 * Stores app-wide settings in a Preferences DataStore file named "app" on the Application context,
 * exposing each setting as a Flow to read and a suspend setter or toggle to write. Reads go
 * through Preferences helpers that return a default when a key is missing or its stored value
 * cannot be parsed. Writes go through DataStore.edit, so each read-modify-write runs against the
 * latest snapshot without racing other edits. Before the first read, the store runs its
 * migrations. A corrupt file is replaced with empty preferences, so every reader then sees its
 * default.
 */
package org.valnoria.ldstools.model.datastore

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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder
import org.valnoria.ldstools.model.datastore.migration.AppSharedPreferenceMigration
import org.valnoria.mobile.datastore.PreferenceMigrations

@Singleton
class AppPreferenceDataSource @Inject constructor(
    private val application: Application,
    private val json: Json,
) {

    /**
     * Passed as the version to both migrations built in produceMigrations.
     */
    private val version = 1

    /**
     * The delegate lives inside the class, so each instance gets its own DataStore for the same
     * file; DataStore does not allow two active instances on one file in a process, which is why a
     * single instance matters. The migrations run in list order, and the first reads the default
     * SharedPreferences file named after the package.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { context ->
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = version,
                    sharedPreferencesKeys = AppSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = context.packageName + "_preferences",
                    transform = { sharedPrefs, currentData -> AppSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData) },
                ),
                PreferenceMigrations(version, emptyList()),
            )
        }
    )

    /**
     * These string names are what is persisted, so renaming one orphans its stored value; note
     * that USER_AWARE_OF_NEW_REPORT is stored under a different name than the property.
     */
    object Key {
        val DIRECTORY_SORT = stringPreferencesKey("directorySort")
        val DIRECTORY_FILTERS = stringPreferencesKey("directoryFilters")
        val USER_LEARNED_DRAWER = booleanPreferencesKey("userLearnedDrawer")
        val LAST_GOOGLE_PLAY_REMINDER = longPreferencesKey("lastGooglePlayReminder")
        val CALLER_ID_ENABLED = booleanPreferencesKey("callerIdEnabled")
        val LAST_UPDATE_CHECK = longPreferencesKey("lastUpdateCheck")
        val USER_AWARE_OF_NEW_REPORT = booleanPreferencesKey("userAwareOfQuarterlyReport")
        val RECENT_PROXY_UNIT_SORT_ORDER = intPreferencesKey("recentProxyUnitSortOrder")
        val LAST_VIEWED_TIPS_VERSION = stringPreferencesKey("lastViewedTipsVersion")
        @Suppress("unused")
        val VISIBILITY_ONBOARDING_COMPLETION_DATE = stringPreferencesKey("visibilityOnboardingCompletionDate")
        val LAST_INSTALLED_APP_VERSION = intPreferencesKey("lastInstalledAppVersion")
        val PERIODIC_WORK_SCHEDULER_VERSION = intPreferencesKey("periodicWorkSchedulerVersion")
    }

    /**
     * A missing key, or a conversion that throws, yields the default. For example, a stored 1500
     * becomes 1970-01-01T00:00:01.500Z.
     */
    internal fun Preferences.getInstant(key: Preferences.Key<Long>, default: Instant = Instant.EPOCH): Instant {
        return get(key)?.let { epochMillis ->
            try {
                Instant.ofEpochMilli(epochMillis)
            } catch (e: Exception) {
                null
            }
        } ?: default
    }

    /**
     * Stored as the enum constant's name; a name that no longer matches a constant falls back to
     * HOUSEHOLD_ASC instead of throwing.
     */
    internal fun Preferences.getDirectorySort(): DirectorySort =
        get(Key.DIRECTORY_SORT)?.let { name ->
            try {
                DirectorySort.valueOf(name)
            } catch (_: IllegalArgumentException) {
                null
            }
        } ?: DirectorySort.HOUSEHOLD_ASC

    /**
     * Unlike the getter-backed flows below, this one is built once when the instance is
     * constructed.
     */
    val directorySortFlow = application.dataStore.data.mapDistinct { it.getDirectorySort() }
    suspend fun setDirectorySort(sort: DirectorySort) {
        application.dataStore.edit {
            it[Key.DIRECTORY_SORT] = sort.name
        }
    }

    /**
     * A missing key decodes "[]" to an empty list; a stored string that is not a valid list makes
     * decodeFromString throw to the collector or the enclosing edit.
     */
    internal fun Preferences.getDirectoryFilters(): List<DirectoryFilter> = (get(Key.DIRECTORY_FILTERS) ?: "[]")
        .let { json.decodeFromString(it) }

    val directoryFiltersFlow = application.dataStore.data.mapDistinct { it.getDirectoryFilters() }
    /**
     * The toggle removes the first equal filter, or appends it when none is present. From [A, B],
     * toggling A gives [B], and toggling A again gives [B, A].
     */
    suspend fun toggleDirectoryFilter(filter: DirectoryFilter) {
        application.dataStore.edit { prefs ->
            prefs.getDirectoryFilters()
                .toMutableList()
                .let { list ->
                    val removed = list.remove(filter)
                    if (!removed) list.add(filter)
                    list
                }
                .let { newList -> prefs[Key.DIRECTORY_FILTERS] = json.encodeToString(newList) }
        }
    }

    /**
     * After removal, getDirectoryFilters falls back to "[]", so readers see an empty list.
     */
    suspend fun clearDirectoryFilters() {
        application.dataStore.edit {
            it.remove(Key.DIRECTORY_FILTERS)
        }
    }

    val userLearnedDrawerFlow: Flow<Boolean>
        get() = application.dataStore.data.mapDistinct { it[Key.USER_LEARNED_DRAWER] == true }
    suspend fun setUserLearnedDrawer(learned: Boolean) {
        application.dataStore.edit {
            it[Key.USER_LEARNED_DRAWER] = learned
        }
    }

    val lastGooglePlayReminderFlow: Flow<Instant>
        get() = application.dataStore.data.mapDistinct { it.getInstant(Key.LAST_GOOGLE_PLAY_REMINDER) }
    suspend fun setLastGooglePlayReminder(instant: Instant) {
        application.dataStore.edit {
            it[Key.LAST_GOOGLE_PLAY_REMINDER] = instant.toEpochMilli()
        }
    }

    /**
     * Caller ID counts as enabled until a value has been stored.
     */
    internal fun Preferences.getCallerIdEnabled(): Boolean = get(Key.CALLER_ID_ENABLED) ?: true

    val callerIdFlow: Flow<Boolean>
        get() = application.dataStore.data.mapDistinct { it.getCallerIdEnabled() }
    /**
     * On a fresh store the default true is inverted, so the first toggle writes false.
     */
    suspend fun toggleCallerId() {
        application.dataStore.edit { prefs ->
            prefs[Key.CALLER_ID_ENABLED] = !prefs.getCallerIdEnabled()
        }
    }

    val lastUpdateCheckFlow: Flow<Instant>
        get() = application.dataStore.data.mapDistinct { it.getInstant(Key.LAST_UPDATE_CHECK) }
    suspend fun setLastUpdateCheck(instant: Instant) {
        application.dataStore.edit {
            it[Key.LAST_UPDATE_CHECK] = instant.toEpochMilli()
        }
    }

    val userAwareOfNewReportFlow: Flow<Boolean>
        get() = application.dataStore.data.mapDistinct { it[Key.USER_AWARE_OF_NEW_REPORT] == true }
    suspend fun setUserAwareOfNewReport(aware: Boolean) {
        application.dataStore.edit {
            it[Key.USER_AWARE_OF_NEW_REPORT] = aware
        }
    }

    /**
     * Values are matched on rawValue, not ordinal; an unmatched stored number yields UNKNOWN.
     */
    val recentProxyUnitSortOrderFlow: Flow<SortOrder>
        get() = application.dataStore.data.mapDistinct { prefs ->
            prefs[Key.RECENT_PROXY_UNIT_SORT_ORDER]?.let { rawValue ->
                SortOrder.values().firstOrNull { it.prefsValue == rawValue }
            } ?: SortOrder.UNKNOWN
        }
    /**
     * Stores prefsValue, the same number the flow above matches on; if two constants shared a
     * value, firstOrNull would read back the earlier one.
     */
    suspend fun setRecentProxyUnitSortOrder(sortOrder: SortOrder) {
        application.dataStore.edit {
            it[Key.RECENT_PROXY_UNIT_SORT_ORDER] = sortOrder.prefsValue
        }
    }

    val lastViewedTipsVersionFlow: Flow<String>
        get() = application.dataStore.data.mapDistinct {
            // An empty string stands for no tips version viewed yet.
            it[Key.LAST_VIEWED_TIPS_VERSION] ?: ""
        }
    suspend fun setLastViewedTipsVersion(version: String) {
        application.dataStore.edit {
            it[Key.LAST_VIEWED_TIPS_VERSION] = version
        }
    }

    val lastInstalledVersionFlow: Flow<Int>
        get() = application.dataStore.data.mapDistinct {
            // Int.MIN_VALUE when unset means any real version code compares greater than it.
            it[Key.LAST_INSTALLED_APP_VERSION] ?: Int.MIN_VALUE
        }
    suspend fun setLastInstalledVersion(versionCode: Int) {
        application.dataStore.edit {
            it[Key.LAST_INSTALLED_APP_VERSION] = versionCode
        }
    }

    val periodicWorkSchedulerVersionFlow: Flow<Int>
        get() = application.dataStore.data.mapDistinct {
            // Reads 0 until a scheduler version has been stored.
            it[Key.PERIODIC_WORK_SCHEDULER_VERSION] ?: 0
        }
    suspend fun setPeriodicWorkSchedulerVersion(version: Int) {
        application.dataStore.edit {
            it[Key.PERIODIC_WORK_SCHEDULER_VERSION] = version
        }
    }

    /**
     * Removes every key, including ones not listed in Key, so each flow falls back to its default.
     */
    suspend fun clear() {
        application.dataStore.edit {
            it.clear()
        }
    }

}
