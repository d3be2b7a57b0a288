/*
 * Persists sync bookkeeping in a Preferences DataStore file named "sync". It holds per-category
 * last-sync times and status flags, the overall last sync result, auto-update and Wi-Fi settings,
 * the proxy user and unit selection, and several timestamps. Writers are suspend functions that
 * each run one DataStore edit transaction. Readers are Flow properties that map the whole
 * Preferences snapshot through small Preferences extension getters and drop repeated values with
 * distinctUntilChanged. The getters supply the defaults, so a missing key reads as true for the
 * update switches, false for proxy, 0 for sync times, null for category statuses and the epoch
 * sentinel for instants.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.SyncResult
import org.valnoria.ldstools.model.datastore.migration.SyncSharedPreferenceMigration
import org.valnoria.ldstools.model.sync.ProxyData
import org.valnoria.ldstools.model.sync.SyncTimes
import org.valnoria.ldstools.model.sync.UpdateStatus
import org.valnoria.mobile.datastore.PreferenceMigrations
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Injection shares one instance, and every member reads or writes through application.dataStore,
 * so the state lives in the DataStore file rather than in fields of this class.
 */
@Singleton
class SyncPreferenceDataSource @Inject constructor(
    private val application: Application,
) {

    /**
     * The quoted string, not the constant name, is what is written to disk, so changing a string
     * orphans values already stored under the old name. clear() removes every key declared here
     * one at a time, so a newly added key must also be added there to be wiped.
     */
    object Key {
        val LAST_CRITICAL_SYNC = longPreferencesKey("lastCriticalSync")
        val LAST_NON_CRITICAL_SYNC = longPreferencesKey("lastNonCriticalSync")
        val LAST_TEMPLE_SYNC = longPreferencesKey("lastTempleSync")
        val LAST_TEMPLE_RECOMMEND_SYNC = longPreferencesKey("lastTempleRecommendSync")
        val LAST_LISTS_SYNC = longPreferencesKey("lastListsSync")
        val LAST_CALENDAR_SYNC = longPreferencesKey("lastCalendarSync")
        val LAST_MISSIONARY_SYNC = longPreferencesKey("lastMissionarySync")
        val LAST_REPORTS_ACCESS_SYNC = longPreferencesKey("lastReportsAccessSync")
        val LAST_REPORTS_SYNC = longPreferencesKey("lastReportsSync")
        val LAST_PERSONAL_MINISTERING_SYNC = longPreferencesKey("lastPersonalMinisteringSync")
        val LAST_NOTIFICATIONS_SYNC = longPreferencesKey("lastNotificationsSync")
        val LAST_PERSONAL_COVENANT_PATH_SYNC = longPreferencesKey("lastPersonalCovenantPathSync")
        val LAST_FINANCES_SYNC = longPreferencesKey("lastFinanceSync")
        val LAST_FINANCES_EXPENSES_SYNC = longPreferencesKey("lastFinanceExpensesSync")
        val LAST_RECORD_ACCESS_SYNC = longPreferencesKey("lastRecordAccessSync")
        val LAST_ORDINANCE_RECOMMEND_SYNC = longPreferencesKey("lastOrdinanceRecommendSync")
        val LAST_MISSION_LEADERS_SYNC = longPreferencesKey("lastMissionLeadersSync")
        val LAST_MISSIONS_SYNC = longPreferencesKey("lastMissionsSync")
        val LAST_RETURNED_MISSIONARIES_SYNC = longPreferencesKey("lastReturnedMissionariesSync")
        val LAST_COUNTRIES_SYNC = longPreferencesKey("lastCountriesSync")

        /**
         * LAST_SYNC_STATUS holds a SyncResult name that getLastSyncStatus parses back. The boolean
         * status keys that follow read as null until something writes them.
         */
        val LAST_SYNC_STATUS = stringPreferencesKey("lastSyncStatus")
        val NON_CRITICAL_SYNC_STATUS = booleanPreferencesKey("nonCriticalSyncStatus")
        val REPORTS_SYNC_STATUS = booleanPreferencesKey("reportsSyncStatus")
        val TEMPLE_SYNC_STATUS = booleanPreferencesKey("templeSyncStatus")
        val TEMPLE_RECOMMEND_SYNC_STATUS = booleanPreferencesKey("templeRecommendSyncStatus")
        val MISSIONARY_SYNC_STATUS = booleanPreferencesKey("missionarySyncStatus")
        val CALENDAR_SYNC_STATUS = booleanPreferencesKey("calendarSyncStatus")
        val PERSONAL_MINISTERING_SYNC_STATUS = booleanPreferencesKey("personalMinisteringSyncStatus")
        val PERSONAL_COVENANT_PATH_SYNC_STATUS = booleanPreferencesKey("personalCovenantPathSyncStatus")
        val LISTS_SYNC_STATUS = booleanPreferencesKey("listsSyncStatus")
        val RECORD_ACCESS_SYNC_STATUS = booleanPreferencesKey("recordAccessSyncStatus")
        val ORDINANCE_RECOMMENDS_SYNC_STATUS = booleanPreferencesKey("ordinanceRecommendSyncStatus")
        val NOTIFICATIONS_SYNC_STATUS = booleanPreferencesKey("notificationsSyncStatus")
        val FINANCES_SYNC_STATUS = booleanPreferencesKey("financesSyncStatus")
        val FINANCES_EXPENSES_SYNC_STATUS = booleanPreferencesKey("financesExpensesSyncStatus")
        val FINANCES_PARTICIPANTS_SYNC_STATUS = booleanPreferencesKey("financesParticipantsSyncStatus")
        val MISSION_LEADERS_SYNC_STATUS = booleanPreferencesKey("missionLeadersSyncStatus")
        val MISSIONS_SYNC_STATUS = booleanPreferencesKey("missionsSyncStatus")
        val RETURNED_MISSIONARIES_SYNC_STATUS = booleanPreferencesKey("returnedMissionariesSyncStatus")
        val COUNTRIES_SYNC_STATUS = booleanPreferencesKey("countriesSyncStatus")

        /**
         * The successful-sync time is stored as epoch milliseconds. The locale is stored as a bare
         * language code.
         */
        val LAST_SUCCESSFUL_SYNC_TIME = longPreferencesKey("lastSuccessfulSyncTime")
        val LAST_SYNC_LOCALE = stringPreferencesKey("lastSyncLocale")

        /**
         * All three update flags read as true when absent, so a fresh store behaves as if auto
         * update, Wi-Fi only and can-auto-update were all on.
         */
        val AUTO_UPDATE = booleanPreferencesKey("autoUpdate")
        val WIFI_ONLY = booleanPreferencesKey("wifiOnly")
        val CAN_AUTO_UPDATE = booleanPreferencesKey("canAutoUpdate")

        /**
         * PROXY is the switch flipped by toggleProxy. The unit and user fields are written by
         * setProxyUnit and setProxyUser, and resetProxy removes all five together.
         */
        val PROXY = booleanPreferencesKey("proxy")
        val LAST_PASSWORD_ENTERED_TIME = longPreferencesKey("lastPasswordEnteredTime")
        val PROXIED_UNIT = longPreferencesKey("proxiedUnit")
        val PROXIED_UNIT_NAME = stringPreferencesKey("proxiedUnitName")
        val PROXIED_USER = stringPreferencesKey("proxiedUser")
        val PROXIED_USER_NAME = stringPreferencesKey("proxiedUserName")

        /**
         * These keys hold epoch milliseconds written from Instant values with toEpochMilliseconds.
         */
        val CAN_AUTO_SYNC_TIME = longPreferencesKey("canAutoSyncTime")
        val CAN_MANUAL_SYNC_TIME = longPreferencesKey("canManualSyncTime")
        val LAST_TEMPLE_LIST_SYNC = longPreferencesKey("lastTempleListSync")
        val LAST_SYNC_PROMPT = longPreferencesKey("lastSyncPrompt")
        val LAST_APP_USE = longPreferencesKey("lastAppUse")
    }

    /**
     * Schema version handed to both migration entries of the DataStore below. The delegate creates
     * the DataStore for the "sync" file, and a corrupt file is replaced with empty preferences, so
     * every getter falls back to its default. The legacy SharedPreferences file named after the
     * package plus ".SyncPrefs" is migrated through SyncSharedPreferenceMigration before data is
     * first read.
     */
    private val version = 1

    // Legacy Prefs Migration
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sync",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = {
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    it,
                    version,
                    SyncSharedPreferenceMigration.KEYS,
                    "${it.packageName}.SyncPrefs",
                ) { sharedPreferences, currentData ->
                    SyncSharedPreferenceMigration.migrateSharedPreferences(sharedPreferences, currentData)
                },
                PreferenceMigrations(version, emptyList())
            )
        }
    )

    /**
     * Parses the stored name with valueOf. A missing key and a name that matches no constant both
     * end at SUCCESS: valueOf throws IllegalArgumentException, the catch turns that into null, and
     * the elvis supplies SUCCESS. For example, a stored "OLD_VALUE" reads as SUCCESS.
     */
    internal fun Preferences.getLastSyncStatus(): SyncResult {
        val statusStr = get(Key.LAST_SYNC_STATUS)
        return statusStr?.let { status ->
            try {
                SyncResult.valueOf(status)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: SyncResult.SUCCESS
    }

    /**
     * Stores toString() of the result. Because getLastSyncStatus parses it with valueOf, the value
     * round-trips only while toString() yields the constant name.
     */
    suspend fun setLastSyncStatus(syncStatus: SyncResult) {
        application.dataStore.edit {
            it[Key.LAST_SYNC_STATUS] = syncStatus.toString()
        }
    }

    /**
     * An absent key yields the current default locale, so the value follows the device locale
     * until a sync locale is first saved. Only the language code is persisted, so a saved en_US
     * comes back as Locale("en") without the country. If construction throws, a warning is logged
     * and the default is used.
     */
    internal fun Preferences.getLastSyncLocale(): Locale {
        val lastSyncLocaleStr = get(Key.LAST_SYNC_LOCALE)

        return if (lastSyncLocaleStr == null) {
            Locale.getDefault()
        } else
            try {
                Locale(lastSyncLocaleStr)
            } catch (e: Exception) {
                Logger.w(e) { "Failed to find Locale $lastSyncLocaleStr" }
                Locale.getDefault()
            }
    }

    /**
     * Defaults to true when never written. Because of this, the !getAutoUpdate() test in
     * defaultAutoUpdateOn passes only for an explicitly stored false.
     */
    internal fun Preferences.getAutoUpdate(): Boolean {
        return get(Key.AUTO_UPDATE) ?: true
    }

    internal fun Preferences.getCanAutoUpdate(): Boolean {
        return get(Key.CAN_AUTO_UPDATE) ?: true
    }

    /**
     * Defaults to true when absent, so the first toggleWifiOnly on a fresh store writes false.
     */
    internal fun Preferences.getWifiOnly(): Boolean {
        return get(Key.WIFI_ONLY) ?: true
    }

    /**
     * DataStore emits on an edit to any key, and distinctUntilChanged suppresses the repeats those
     * unrelated edits would cause. While the key is absent, Locale.getDefault() is evaluated again
     * on each emission.
     */
    val lastSyncLocaleFlow: Flow<Locale>
        get() = application.dataStore.data.map { it.getLastSyncLocale() }.distinctUntilChanged()

    /**
     * Stores only locale.language, for example "fr" for fr_CA. The default argument captures the
     * device locale at call time.
     */
    suspend fun setLastSyncLocale(locale: Locale = Locale.getDefault()) {
        application.dataStore.edit {
            it[Key.LAST_SYNC_LOCALE] = locale.language
        }
    }

    /**
     * A missing time reads as 0. That is what SyncTimes carries for any category never synced, or
     * cleared by a reset method.
     */
    internal fun Preferences.getSyncTime(key: Preferences.Key<Long>): Long {
        return get(key) ?: 0
    }

    /**
     * Builds one SyncTimes snapshot from all twenty per-category time keys on each DataStore
     * emission. distinctUntilChanged compares successive snapshots with equals.
     */
    val lastSyncTimesFlow: Flow<SyncTimes>
        get() = application.dataStore.data.map {
            SyncTimes(
                critical = it.getSyncTime(Key.LAST_CRITICAL_SYNC),
                noncritical = it.getSyncTime(Key.LAST_NON_CRITICAL_SYNC),
                temples = it.getSyncTime(Key.LAST_TEMPLE_SYNC),
                templeRecommend = it.getSyncTime(Key.LAST_TEMPLE_RECOMMEND_SYNC),
                lists = it.getSyncTime(Key.LAST_LISTS_SYNC),
                calendar = it.getSyncTime(Key.LAST_CALENDAR_SYNC),
                missionary = it.getSyncTime(Key.LAST_MISSIONARY_SYNC),
                reportsAccess = it.getSyncTime(Key.LAST_REPORTS_ACCESS_SYNC),
                reports = it.getSyncTime(Key.LAST_REPORTS_SYNC),
                personalMinistering = it.getSyncTime(Key.LAST_PERSONAL_MINISTERING_SYNC),
                notifications = it.getSyncTime(Key.LAST_NOTIFICATIONS_SYNC),
                personalCovenantPath = it.getSyncTime(Key.LAST_PERSONAL_COVENANT_PATH_SYNC),
                finances = it.getSyncTime(Key.LAST_FINANCES_SYNC),
                financesExpenses = it.getSyncTime(Key.LAST_FINANCES_EXPENSES_SYNC),
                recordAccess = it.getSyncTime(Key.LAST_RECORD_ACCESS_SYNC),
                ordinanceRecommends = it.getSyncTime(Key.LAST_ORDINANCE_RECOMMEND_SYNC),
                missionLeaders = it.getSyncTime(Key.LAST_MISSION_LEADERS_SYNC),
                missions = it.getSyncTime(Key.LAST_MISSIONS_SYNC),
                returnedMissionaries = it.getSyncTime(Key.LAST_RETURNED_MISSIONARIES_SYNC),
                countries = it.getSyncTime(Key.LAST_COUNTRIES_SYNC),
            )
        }.distinctUntilChanged()

    /**
     * Emits InstantEpoch until setLastSuccessfulSyncTime has stored a value, because getInstant
     * falls back to that default.
     */
    val lastSuccessfulSyncTimeFlow
        get() = application.dataStore.data.map { prefs ->
            with(prefs) {
                getInstant(Key.LAST_SUCCESSFUL_SYNC_TIME)
            }
        }.distinctUntilChanged()

    /**
     * Stored as epoch milliseconds, so any sub-millisecond precision of the Instant is dropped.
     */
    suspend fun setLastSuccessfulSyncTime(time: Instant) {
        application.dataStore.edit {
            it[Key.LAST_SUCCESSFUL_SYNC_TIME] = time.toEpochMilliseconds()
        }
    }

    val wifiOnlyFlow
        get() = application.dataStore.data.map { prefs ->
            prefs.getWifiOnly()
        }.distinctUntilChanged()

    /**
     * Converts stored epoch milliseconds to an Instant. An absent key, or a conversion that
     * throws, yields the default, which is InstantEpoch unless a caller passes another. For
     * example, a stored 1000 becomes one second after the epoch.
     */
    internal fun Preferences.getInstant(key: Preferences.Key<Long>, default: Instant = InstantEpoch) =
        get(key)?.let {
            try {
                Instant.fromEpochMilliseconds(it)
            } catch (ignored: Exception) {
                null
            }
        } ?: default

    /**
     * Maps the epoch sentinel to null, so both an absent key and a stored 0 emit null, meaning no
     * auto-sync time is set.
     */
    val autoSyncTimeFlow: Flow<Instant?>
        get() = application.dataStore.data.map { prefs ->
            prefs.getInstant(Key.CAN_AUTO_SYNC_TIME).takeIf { it != InstantEpoch }
        }.distinctUntilChanged()

    /**
     * Uses the same sentinel-to-null mapping as autoSyncTimeFlow, here for the manual sync time.
     */
    val manualSyncTimeFlow: Flow<Instant?>
        get() = application.dataStore.data.map { prefs ->
            prefs.getInstant(Key.CAN_MANUAL_SYNC_TIME).takeIf { it != InstantEpoch }
        }.distinctUntilChanged()

    /**
     * Passing InstantEpoch stores 0, which autoSyncTimeFlow then reports as null, just as if the
     * key were absent.
     */
    suspend fun setAutoSyncTime(canSyncTime: Instant) {
        application.dataStore.edit {
            it[Key.CAN_AUTO_SYNC_TIME] = canSyncTime.toEpochMilliseconds()
        }
    }

    suspend fun setManualSyncTime(canSyncTime: Instant) {
        application.dataStore.edit {
            it[Key.CAN_MANUAL_SYNC_TIME] = canSyncTime.toEpochMilliseconds()
        }
    }

    /**
     * All removals happen inside one edit, so observers get a single emission with every value
     * back at its getter default rather than a series of partial states.
     */
    suspend fun clear() {
        application.dataStore.edit {
            it.remove(Key.LAST_CRITICAL_SYNC)
            it.remove(Key.LAST_NON_CRITICAL_SYNC)
            it.remove(Key.LAST_TEMPLE_SYNC)
            it.remove(Key.LAST_TEMPLE_RECOMMEND_SYNC)
            it.remove(Key.LAST_LISTS_SYNC)
            it.remove(Key.LAST_CALENDAR_SYNC)
            it.remove(Key.LAST_MISSIONARY_SYNC)
            it.remove(Key.LAST_REPORTS_ACCESS_SYNC)
            it.remove(Key.LAST_REPORTS_SYNC)
            it.remove(Key.LAST_PERSONAL_MINISTERING_SYNC)
            it.remove(Key.LAST_NOTIFICATIONS_SYNC)
            it.remove(Key.LAST_PERSONAL_COVENANT_PATH_SYNC)
            it.remove(Key.LAST_FINANCES_SYNC)
            it.remove(Key.LAST_FINANCES_EXPENSES_SYNC)
            it.remove(Key.LAST_RECORD_ACCESS_SYNC)
            it.remove(Key.LAST_ORDINANCE_RECOMMEND_SYNC)
            it.remove(Key.LAST_MISSION_LEADERS_SYNC)
            it.remove(Key.LAST_MISSIONS_SYNC)
            it.remove(Key.LAST_RETURNED_MISSIONARIES_SYNC)
            it.remove(Key.LAST_COUNTRIES_SYNC)

            it.remove(Key.LAST_SYNC_STATUS)
            it.remove(Key.NON_CRITICAL_SYNC_STATUS)
            it.remove(Key.REPORTS_SYNC_STATUS)
            it.remove(Key.TEMPLE_SYNC_STATUS)
            it.remove(Key.TEMPLE_RECOMMEND_SYNC_STATUS)
            it.remove(Key.MISSIONARY_SYNC_STATUS)
            it.remove(Key.CALENDAR_SYNC_STATUS)
            it.remove(Key.PERSONAL_MINISTERING_SYNC_STATUS)
            it.remove(Key.PERSONAL_COVENANT_PATH_SYNC_STATUS)
            it.remove(Key.LISTS_SYNC_STATUS)
            it.remove(Key.RECORD_ACCESS_SYNC_STATUS)
            it.remove(Key.ORDINANCE_RECOMMENDS_SYNC_STATUS)
            it.remove(Key.NOTIFICATIONS_SYNC_STATUS)
            it.remove(Key.FINANCES_SYNC_STATUS)
            it.remove(Key.FINANCES_EXPENSES_SYNC_STATUS)
            it.remove(Key.FINANCES_PARTICIPANTS_SYNC_STATUS)
            it.remove(Key.MISSION_LEADERS_SYNC_STATUS)
            it.remove(Key.MISSIONS_SYNC_STATUS)
            it.remove(Key.RETURNED_MISSIONARIES_SYNC_STATUS)
            it.remove(Key.COUNTRIES_SYNC_STATUS)

            it.remove(Key.LAST_SUCCESSFUL_SYNC_TIME)
            it.remove(Key.LAST_SYNC_LOCALE)

            it.remove(Key.AUTO_UPDATE)
            it.remove(Key.WIFI_ONLY)
            it.remove(Key.CAN_AUTO_UPDATE)

            it.remove(Key.PROXY)
            it.remove(Key.LAST_PASSWORD_ENTERED_TIME)
            it.remove(Key.PROXIED_UNIT)
            it.remove(Key.PROXIED_UNIT_NAME)
            it.remove(Key.PROXIED_USER)
            it.remove(Key.PROXIED_USER_NAME)

            it.remove(Key.CAN_AUTO_SYNC_TIME)
            it.remove(Key.CAN_MANUAL_SYNC_TIME)
            it.remove(Key.LAST_TEMPLE_LIST_SYNC)
            it.remove(Key.LAST_SYNC_PROMPT)
            it.remove(Key.LAST_APP_USE)
        }
    }

    /**
     * Each reset method removes one category's last-sync time and its status flag in a single
     * edit. Afterwards the time reads as 0 in lastSyncTimesFlow and the status as null in
     * updateStatusFlow.
     */
    suspend fun resetTemple() {
        application.dataStore.edit {
            it.remove(Key.LAST_TEMPLE_SYNC)
            it.remove(Key.TEMPLE_SYNC_STATUS)
        }
    }

    suspend fun resetMissionary() {
        application.dataStore.edit {
            it.remove(Key.LAST_MISSIONARY_SYNC)
            it.remove(Key.MISSIONARY_SYNC_STATUS)
        }
    }

    suspend fun resetCalendar() {
        application.dataStore.edit {
            it.remove(Key.LAST_CALENDAR_SYNC)
            it.remove(Key.CALENDAR_SYNC_STATUS)
        }
    }

    /**
     * Resets the finance and finance-expense times and statuses together in one edit.
     */
    suspend fun resetFinance() {
        application.dataStore.edit {
            it.remove(Key.LAST_FINANCES_SYNC)
            it.remove(Key.FINANCES_SYNC_STATUS)
            it.remove(Key.LAST_FINANCES_EXPENSES_SYNC)
            it.remove(Key.FINANCES_EXPENSES_SYNC_STATUS)
        }
    }

    suspend fun resetRecord() {
        application.dataStore.edit {
            it.remove(Key.LAST_RECORD_ACCESS_SYNC)
            it.remove(Key.RECORD_ACCESS_SYNC_STATUS)
        }
    }

    suspend fun resetNotifications() {
        application.dataStore.edit {
            it.remove(Key.LAST_NOTIFICATIONS_SYNC)
            it.remove(Key.NOTIFICATIONS_SYNC_STATUS)
        }
    }

    /**
     * The forms reset works on the lists keys.
     */
    suspend fun resetForms() {
        application.dataStore.edit {
            it.remove(Key.LAST_LISTS_SYNC)
            it.remove(Key.LISTS_SYNC_STATUS)
        }
    }

    /**
     * Emits true while the key is absent.
     */
    val autoUpdateFlow: Flow<Boolean>
        get() = application.dataStore.data.map { prefs ->
            prefs.getAutoUpdate()
        }.distinctUntilChanged()

    /**
     * Emits true while the key is absent, and toggleAutoUpdate turning auto update on also sets
     * this to true.
     */
    val canAutoUpdateFlow: Flow<Boolean>
        get() = application.dataStore.data.map { prefs ->
            prefs.getCanAutoUpdate()
        }.distinctUntilChanged()

    /**
     * Removes the switch and both the unit and the user selections in one edit, so proxyDataFlow
     * then emits disabled with every field null.
     */
    suspend fun resetProxy() {
        application.dataStore.edit {
            it.remove(Key.PROXY)
            it.remove(Key.PROXIED_USER)
            it.remove(Key.PROXIED_USER_NAME)
            it.remove(Key.PROXIED_UNIT)
            it.remove(Key.PROXIED_UNIT_NAME)
        }
    }

    /**
     * Compares against the stored username inside the edit transaction and writes only when it
     * differs. The preferred name is written only alongside a new username, so a call with the
     * same username and a new name stores nothing and returns false. hasChanged is set inside the
     * edit block and read after edit returns.
     */
    suspend fun setProxyUser(username: String, preferredName: String): Boolean {
        var hasChanged = false
        application.dataStore.edit {
            if (it[Key.PROXIED_USER] != username) {
                hasChanged = true
                it[Key.PROXIED_USER] = username
                it[Key.PROXIED_USER_NAME] = preferredName
            }
        }
        return hasChanged
    }

    /**
     * Works the same way, keyed on the unit number. An absent unit reads as null, which is never
     * equal to a Long, so the first call on an empty store writes and returns true.
     */
    suspend fun setProxyUnit(unitNumber: Long, unitName: String): Boolean {
        var hasChanged = false
        application.dataStore.edit {
            if (it[Key.PROXIED_UNIT] != unitNumber) {
                hasChanged = true
                it[Key.PROXIED_UNIT] = unitNumber
                it[Key.PROXIED_UNIT_NAME] = unitName
            }
        }
        return hasChanged
    }

    /**
     * Reads and flips the flag inside one edit, so no other edit can slip in between the read and
     * the write. Turning auto update on also forces CAN_AUTO_UPDATE to true, while turning it off
     * leaves that flag as it was. For example, on a fresh store the getter reads true, so the
     * first call writes false and returns false.
     */
    suspend fun toggleAutoUpdate(): Boolean {
        var autoUpdate = false
        application.dataStore.edit {
            autoUpdate = !it.getAutoUpdate()
            it[Key.AUTO_UPDATE] = autoUpdate
            if (autoUpdate) {
                it[Key.CAN_AUTO_UPDATE] = true
            }
        }
        return autoUpdate
    }

    /**
     * Flips inside one edit. Because an absent key reads as true, the first call stores false.
     */
    suspend fun toggleWifiOnly() {
        application.dataStore.edit {
            it[Key.WIFI_ONLY] = !it.getWifiOnly()
        }
    }

    /**
     * Combines the auto-update and Wi-Fi flags into one AutoUpdateData, re-emitted only when
     * equals reports a difference.
     */
    val autoUpdateDataFlow: Flow<AutoUpdateData>
        get() = application.dataStore.data.map { prefs ->
            with(prefs) {
                AutoUpdateData(
                    autoUpdateEnabled = getAutoUpdate(),
                    wifiOnly = getWifiOnly(),
                )
            }
        }.distinctUntilChanged()

    /**
     * Proxy defaults to false when never set, unlike the update flags, so the first toggleProxy
     * stores true.
     */
    internal fun Preferences.getProxy() = get(Key.PROXY) ?: false

    suspend fun toggleProxy() {
        application.dataStore.edit {
            it[Key.PROXY] = !it.getProxy()
        }
    }

    val proxyDataFlow: Flow<ProxyData>
        get() = application.dataStore.data.map { prefs ->
            with(prefs) {
                // Absent keys read as null, so normally either the unit fields or the user fields
                // are null.
                ProxyData(
                    enabled = getProxy(),
                    proxiedUnit = get(Key.PROXIED_UNIT),
                    proxiedUnitName = get(Key.PROXIED_UNIT_NAME),
                    proxiedUser = get(Key.PROXIED_USER),
                    proxiedUserName = get(Key.PROXIED_USER_NAME),
                )
            }
        }.distinctUntilChanged()

    /**
     * When absent, the overall status falls back to SUCCESS and lastSuccessfulSync falls back to
     * InstantEpoch.
     */
    val updateStatusFlow: Flow<UpdateStatus>
        get() = application.dataStore.data.map { prefs ->
            with(prefs) {
                // Each category's status is null when it was never recorded.
                UpdateStatus(
                    status = getLastSyncStatus(),
                    lastSuccessfulSync = getInstant(Key.LAST_SUCCESSFUL_SYNC_TIME),
                    nonCritical = getSyncStatus(Key.NON_CRITICAL_SYNC_STATUS),
                    reports = getSyncStatus(Key.REPORTS_SYNC_STATUS),
                    personalMinistering = getSyncStatus(Key.PERSONAL_MINISTERING_SYNC_STATUS),
                    templeRecommend = getSyncStatus(Key.TEMPLE_RECOMMEND_SYNC_STATUS),
                    temples = getSyncStatus(Key.TEMPLE_SYNC_STATUS),
                    missionaries = getSyncStatus(Key.MISSIONARY_SYNC_STATUS),
                    lists = getSyncStatus(Key.LISTS_SYNC_STATUS),
                    calendar = getSyncStatus(Key.CALENDAR_SYNC_STATUS),
                    recordAccess = getSyncStatus(Key.RECORD_ACCESS_SYNC_STATUS),
                    ordinanceRecommends = getSyncStatus(Key.ORDINANCE_RECOMMENDS_SYNC_STATUS),
                    notifications = getSyncStatus(Key.NOTIFICATIONS_SYNC_STATUS),
                    personalCovenantPath = getSyncStatus(Key.PERSONAL_COVENANT_PATH_SYNC_STATUS),
                    finances = getSyncStatus(Key.FINANCES_SYNC_STATUS),
                    financesExpenses = getSyncStatus(Key.FINANCES_EXPENSES_SYNC_STATUS),
                    financesParticipants = getSyncStatus(Key.FINANCES_PARTICIPANTS_SYNC_STATUS),
                    missionLeaders = getSyncStatus(Key.MISSION_LEADERS_SYNC_STATUS),
                    missions = getSyncStatus(Key.MISSIONS_SYNC_STATUS),
                    returnedMissionaries = getSyncStatus(Key.RETURNED_MISSIONARIES_SYNC_STATUS),
                    countries = getSyncStatus(Key.COUNTRIES_SYNC_STATUS),
                )
            }
        }.distinctUntilChanged()

    /**
     * Passes the stored flag through unchanged, so null keeps the meaning "never recorded",
     * distinct from a stored false.
     */
    internal fun Preferences.getSyncStatus(key: Preferences.Key<Boolean>): Boolean? {
        return get(key)
    }

    suspend fun setLastTempleListSync(now: Instant) {
        application.dataStore.edit {
            it[Key.LAST_TEMPLE_LIST_SYNC] = now.toEpochMilliseconds()
        }
    }

    /**
     * Stored as epoch milliseconds. lastPasswordEnteredTimeFlow reads it back and emits
     * InstantEpoch until the first call.
     */
    suspend fun setLastPasswordEnteredTime(instant: Instant) {
        application.dataStore.edit {
            it[Key.LAST_PASSWORD_ENTERED_TIME] = instant.toEpochMilliseconds()
        }
    }

    val lastPasswordEnteredTimeFlow
        get() =
            application.dataStore.data.map { prefs ->
                prefs.getInstant(Key.LAST_PASSWORD_ENTERED_TIME)
            }.distinctUntilChanged()

    /**
     * Emits InstantEpoch until setLastSyncPrompt has run.
     */
    val lastSyncPromptFlow
        get() =
            application.dataStore.data.map { prefs ->
                prefs.getInstant(Key.LAST_SYNC_PROMPT)
            }.distinctUntilChanged()

    suspend fun setLastSyncPrompt(instant: Instant) {
        application.dataStore.edit {
            it[Key.LAST_SYNC_PROMPT] = instant.toEpochMilliseconds()
        }
    }

    /**
     * Emits InstantEpoch until setLastAppUse has run.
     */
    val lastAppUseFlow
        get() =
            application.dataStore.data.map { prefs ->
                prefs.getInstant(Key.LAST_APP_USE)
            }.distinctUntilChanged()

    suspend fun setLastAppUse(instant: Instant) {
        application.dataStore.edit {
            it[Key.LAST_APP_USE] = instant.toEpochMilliseconds()
        }
    }

    /**
     * Unlike the Instant setters, this stores the given Long as is, without conversion.
     * lastSyncTimesFlow then reads it back through getSyncTime as the lists time.
     */
    suspend fun setLastListsSync(time: Long) {
        application.dataStore.edit {
            it[Key.LAST_LISTS_SYNC] = time
        }
    }

    /**
     * Stores the raw Long the same way, read back by lastSyncTimesFlow as the calendar time.
     */
    suspend fun setLastCalendarSync(time: Long) {
        application.dataStore.edit {
            it[Key.LAST_CALENDAR_SYNC] = time
        }
    }

    /**
     * Writes the calendar status read by updateStatusFlow. Since both true and false are stored
     * values, only resetCalendar or clear returns it to null.
     */
    suspend fun setCalendarSyncStatus(status: Boolean) {
        application.dataStore.edit {
            it[Key.CALENDAR_SYNC_STATUS] = status
        }
    }

    /**
     * Writes the lists status read by updateStatusFlow. resetForms or clear returns it to null.
     */
    suspend fun setListsSyncStatus(status: Boolean) {
        application.dataStore.edit {
            it[Key.LISTS_SYNC_STATUS] = status
        }
    }

    /**
     * Turns auto update back on only when it is explicitly stored false while Wi-Fi only and
     * can-auto-update both read true, stored or absent. For example, AUTO_UPDATE=false with
     * WIFI_ONLY and CAN_AUTO_UPDATE absent writes true, while WIFI_ONLY=false leaves it unchanged.
     * An absent AUTO_UPDATE already reads true, so it is left alone.
     */
    suspend fun defaultAutoUpdateOn() {
        application.dataStore.edit {
            if (!it.getAutoUpdate() && it.getWifiOnly() && it.getCanAutoUpdate()) {
                it[Key.AUTO_UPDATE] = true
            }
        }
    }

    companion object {
        /**
         * Sentinel for "no instant stored". It is getInstant's default and the value that the
         * nullable sync-time flows turn into null.
         */
        val InstantEpoch = Instant.fromEpochMilliseconds(0)
    }
}
