/*
 * Keeps the app's sync bookkeeping in one Preferences DataStore file named "sync": last-sync
 * timestamps for each area, status flags, auto-update and Wi-Fi settings, proxy selection, and the
 * language of the last sync. Each writer is a suspend function that runs a single atomic edit
 * transaction on application.dataStore. Each reader maps the store's data stream to a value or a
 * small holder and passes it through distinctUntilChanged, so collectors are only told when their
 * own slice changes. Timestamps are stored as epoch milliseconds in Long keys and read back
 * through getInstant. The reset methods zero a group of timestamps together with the two
 * CAN_*_SYNC_TIME keys.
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
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant

import org.valroro.membertools.shared.sync.SyncResult
import org.valnoria.ldstools.core.datastore.migration.SyncSharedPreferenceMigration
import org.valnoria.mobile.datastore.PreferenceMigrations
import org.valnoria.mobile.datastore.sharedPreferenceMigration

/**
 * Sync preferences stored in DataStore. For data carried over from shared preferences
 * @see org.valnoria.ldstools.core.datastore.migration.SyncSharedPreferenceMigration
 */
class SyncPreferenceDataSource(private val application: Application) {
    /**
     * Passed as the version argument to PreferenceMigrations, together with an empty list.
     */
    private val version = 1

    /**
     * This Context extension is declared inside the class, so only this class can use it, always
     * on application. If the file cannot be read, ReplaceFileCorruptionHandler swaps in empty
     * preferences and every getter falls back to its default. DataStore runs the migration list in
     * order before data is first served: first the shared-preference migration for
     * SyncSharedPreferenceMigration.KEYS from the file named packageName plus ".SyncPrefs", then
     * PreferenceMigrations.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "sync",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { context ->
            listOf(
                sharedPreferenceMigration(
                    context,
                    1,
                    SyncSharedPreferenceMigration.KEYS,
                    "${context.packageName}.SyncPrefs",
                ) { sharedPreferences, preferences ->
                    SyncSharedPreferenceMigration.migrate(sharedPreferences, preferences)
                },
                PreferenceMigrations(version, emptyList()),
            )
        },
    )

    /**
     * On disk the list is a single comma-joined string. For example, contentLocale "es" with
     * ["es","en"] is stored as "es" and "es,en", and reads back as the same pair.
     */
    data class LastSyncLanguage(
        val contentLocale: String?,
        val deviceLanguageList: List<String>,
    )

    companion object {
        // Default for getInstant, at epoch millisecond 0. A timestamp that was never written reads
        // the same as one reset to 0L.
        private val InstantEpoch = Instant.fromEpochMilliseconds(0)
    }

    /**
     * The string passed to each key factory is the name stored on disk and the name migrations
     * write to. Renaming a string leaves any value stored under the old name unreachable.
     */
    @Suppress("RemoveRedundantQualifierName")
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
         * Holds syncStatus.name, written by setLastSyncStatus.
         */
        val LAST_SYNC_STATUS = stringPreferencesKey("lastSyncStatus")
        /**
         * Status flags are read through getSyncStatus, which keeps "absent" apart from false. In
         * this class only the calendar and lists flags have setters.
         */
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
         * Epoch milliseconds, written by setLastSuccessfulSyncTime.
         */
        val LAST_SUCCESSFUL_SYNC_TIME = longPreferencesKey("lastSuccessfulSyncTime")
        /**
         * The locale and the comma-joined device language list are written together by
         * setLastSyncLanguage.
         */
        val LAST_SYNC_LOCALE = stringPreferencesKey("lastSyncLocale")
        val LAST_SYNC_DEVICE_LANGUAGE_LIST = stringPreferencesKey("lastSyncDeviceLanguageList")
        /**
         * AUTO_UPDATE, WIFI_ONLY and CAN_AUTO_UPDATE all read as true when absent.
         */
        val AUTO_UPDATE = booleanPreferencesKey("autoUpdate")
        val WIFI_ONLY = booleanPreferencesKey("wifiOnly")
        val CAN_AUTO_UPDATE = booleanPreferencesKey("canAutoUpdate")
        /**
         * PROXY and the four PROXIED_* keys are reset together by toggleProxy. After a toggle the
         * strings are empty and the unit is 0L.
         */
        val PROXY = booleanPreferencesKey("proxy")
        val LAST_PASSWORD_ENTERED_TIME = longPreferencesKey("lastPasswordEnteredTime")
        val PROXIED_UNIT = longPreferencesKey("proxiedUnit")
        val PROXIED_UNIT_NAME = stringPreferencesKey("proxiedUnitName")
        val PROXIED_USER = stringPreferencesKey("proxiedUser")
        val PROXIED_USER_NAME = stringPreferencesKey("proxiedUserName")
        /**
         * These two gate times are zeroed by every reset method, which makes them read as epoch.
         */
        val CAN_AUTO_SYNC_TIME = longPreferencesKey("canAutoSyncTime")
        val CAN_MANUAL_SYNC_TIME = longPreferencesKey("canManualSyncTime")
        val LAST_TEMPLE_LIST_SYNC = longPreferencesKey("lastTempleListSync")
        val LAST_SYNC_PROMPT = longPreferencesKey("lastSyncPrompt")
        val LAST_APP_USE = longPreferencesKey("lastAppUse")
    }

    /**
     * Falls back to [default] when no value is stored or the stored value can't be turned into an [Instant].
     */
    internal fun Preferences.getInstant(key: Preferences.Key<Long>, default: Instant = InstantEpoch): Instant =
        get(key)?.let { longValue ->
            try {
                Instant.fromEpochMilliseconds(longValue)
            } catch (e: Exception) {
                default
            }
        } ?: default

    /**
     * An absent key reads as true, so auto-update counts as on until something stores false.
     */
    internal fun Preferences.getAutoUpdate(): Boolean = this[Key.AUTO_UPDATE] ?: true

    internal fun Preferences.getWifiOnly(): Boolean = this[Key.WIFI_ONLY] ?: true

    /**
     * Unlike getInstant, this returns the raw milliseconds, with 0 for an absent key.
     */
    internal fun getSyncTime(preferences: Preferences, key: Preferences.Key<Long>): Long = preferences[key] ?: 0

    /**
     * Null when the key is absent, so "never recorded" stays apart from a stored false.
     */
    internal fun Preferences.getSyncStatus(key: Preferences.Key<Boolean>): Boolean? = get(key)

    /**
     * Writes the effective value back. An absent key becomes an explicit true, and a stored false
     * stays false.
     */
    suspend fun defaultAutoUpdateOn() {
        application.dataStore.edit { prefs ->
            prefs[Key.AUTO_UPDATE] = prefs.getAutoUpdate()
        }
    }

    /**
     * Removes every key in the "sync" file. Readers then see defaults: epoch times, true for the
     * three settings flags, proxy false, and null strings.
     */
    suspend fun clear() {
        application.dataStore.edit {
            it.clear()
        }
    }

    /**
     * Stored as epoch milliseconds and read back by getLastSuccessfulSyncTimeFlow.
     */
    suspend fun setLastSuccessfulSyncTime(time: Instant) {
        application.dataStore.edit {
            it[Key.LAST_SUCCESSFUL_SYNC_TIME] = time.toEpochMilliseconds()
        }
    }

    /**
     * Emits epoch until a time is first set. distinctUntilChanged drops re-emissions caused by
     * edits to other keys.
     */
    fun getLastSuccessfulSyncTimeFlow(): Flow<Instant> = application.dataStore.data
        .map { it.getInstant(Key.LAST_SUCCESSFUL_SYNC_TIME) }
        .distinctUntilChanged()

    /**
     * Stored as epoch milliseconds and read back by getLastSyncPromptFlow.
     */
    suspend fun setLastSyncPrompt(time: Instant) {
        application.dataStore.edit {
            it[Key.LAST_SYNC_PROMPT] = time.toEpochMilliseconds()
        }
    }

    /**
     * Emits epoch when no prompt time has been stored.
     */
    fun getLastSyncPromptFlow(): Flow<Instant> = application.dataStore.data
        .map { it.getInstant(Key.LAST_SYNC_PROMPT) }
        .distinctUntilChanged()

    /**
     * Stored as epoch milliseconds and read back by getLastAppUseFlow.
     */
    suspend fun setLastAppUse(time: Instant) {
        application.dataStore.edit {
            it[Key.LAST_APP_USE] = time.toEpochMilliseconds()
        }
    }

    /**
     * Emits epoch when no app-use time has been stored.
     */
    fun getLastAppUseFlow(): Flow<Instant> = application.dataStore.data
        .map { it.getInstant(Key.LAST_APP_USE) }
        .distinctUntilChanged()


    /**
     * Stored as epoch milliseconds and read back by getLastPasswordEnteredTimeFlow.
     */
    suspend fun setLastPasswordEnteredTime(time: Instant) {
        application.dataStore.edit {
            it[Key.LAST_PASSWORD_ENTERED_TIME] = time.toEpochMilliseconds()
        }
    }

    /**
     * Emits epoch when no password time has been stored.
     */
    fun getLastPasswordEnteredTimeFlow(): Flow<Instant> = application.dataStore.data
        .map { it.getInstant(Key.LAST_PASSWORD_ENTERED_TIME) }
        .distinctUntilChanged()

    /**
     * Only the name of syncStatus is kept, as a string.
     */
    suspend fun setLastSyncStatus(syncStatus: SyncResult) {
        application.dataStore.edit {
            it[Key.LAST_SYNC_STATUS] = syncStatus.name
        }
    }

    /**
     * contentLocale is null when no locale is stored. The language list is empty when its key is
     * absent, and otherwise comes from splitting on commas.
     */
    fun getLastSyncLocaleFlow(): Flow<LastSyncLanguage> = application.dataStore.data
        .map {
            LastSyncLanguage(
                contentLocale = it[Key.LAST_SYNC_LOCALE],
                deviceLanguageList = it[Key.LAST_SYNC_DEVICE_LANGUAGE_LIST]?.split(",") ?: emptyList(),
            )
        }
        .distinctUntilChanged()

    /**
     * A null locale removes the key instead of storing a value, so the flow reads null again. Both
     * keys change in one transaction, so a collector never sees the new locale paired with the old
     * language list.
     */
    suspend fun setLastSyncLanguage(lastSyncLanguage: LastSyncLanguage) {
        application.dataStore.edit {
            val contentLocale = lastSyncLanguage.contentLocale
            if (contentLocale != null) {
                it[Key.LAST_SYNC_LOCALE] = contentLocale
            } else {
                it.remove(Key.LAST_SYNC_LOCALE)
            }
            it[Key.LAST_SYNC_DEVICE_LANGUAGE_LIST] = lastSyncLanguage.deviceLanguageList.joinToString(",")
        }
    }

    /**
     * Writes an explicit flag. getSyncStatus then returns this value instead of null.
     */
    suspend fun setCalendarSyncStatus(status: Boolean) {
        application.dataStore.edit {
            it[Key.CALENDAR_SYNC_STATUS] = status
        }
    }

    /**
     * Writes an explicit flag. getSyncStatus then returns this value instead of null.
     */
    suspend fun setListsSyncStatus(status: Boolean) {
        application.dataStore.edit {
            it[Key.LISTS_SYNC_STATUS] = status
        }
    }

    /**
     * Builds LastSyncTimes from twenty timestamp keys, and each unset key reads as epoch. Any
     * write to this file triggers a new mapping, and distinctUntilChanged compares the result
     * using LastSyncTimes equality.
     */
    fun getLastSyncTimesFlow(): Flow<LastSyncTimes> = application.dataStore.data
        .map {
            LastSyncTimes(
                lastCriticalSyncTime = it.getInstant(Key.LAST_CRITICAL_SYNC),
                lastNonCriticalSyncTime = it.getInstant(Key.LAST_NON_CRITICAL_SYNC),
                lastTempleSyncTime = it.getInstant(Key.LAST_TEMPLE_SYNC),
                lastTempleRecommendSyncTime = it.getInstant(Key.LAST_TEMPLE_RECOMMEND_SYNC),
                lastListsSyncTime = it.getInstant(Key.LAST_LISTS_SYNC),
                lastCalendarSyncTime = it.getInstant(Key.LAST_CALENDAR_SYNC),
                lastMissionarySyncTime = it.getInstant(Key.LAST_MISSIONARY_SYNC),
                lastReportsAccessSyncTime = it.getInstant(Key.LAST_REPORTS_ACCESS_SYNC),
                lastReportsSyncTime = it.getInstant(Key.LAST_REPORTS_SYNC),
                lastPersonalMinisteringSyncTime = it.getInstant(Key.LAST_PERSONAL_MINISTERING_SYNC),
                lastNotificationsSyncTime = it.getInstant(Key.LAST_NOTIFICATIONS_SYNC),
                lastPersonalCovenantPathSyncTime = it.getInstant(Key.LAST_PERSONAL_COVENANT_PATH_SYNC),
                lastFinancesSyncTime = it.getInstant(Key.LAST_FINANCES_SYNC),
                lastFinancesExpensesSyncTime = it.getInstant(Key.LAST_FINANCES_EXPENSES_SYNC),
                lastRecordAccessSyncTime = it.getInstant(Key.LAST_RECORD_ACCESS_SYNC),
                lastOrdinanceRecommendSyncTime = it.getInstant(Key.LAST_ORDINANCE_RECOMMEND_SYNC),
                lastMissionLeadersSyncTime = it.getInstant(Key.LAST_MISSION_LEADERS_SYNC),
                lastMissionsSyncTime = it.getInstant(Key.LAST_MISSIONS_SYNC),
                lastReturnedMissionariesSyncTime = it.getInstant(Key.LAST_RETURNED_MISSIONARIES_SYNC),
                lastCountriesSyncTime = it.getInstant(Key.LAST_COUNTRIES_SYNC),
            )
        }
        .distinctUntilChanged()

    /**
     * Stored as epoch milliseconds under LAST_TEMPLE_LIST_SYNC.
     */
    suspend fun setLastTempleListSync(time: Instant) {
        application.dataStore.edit {
            it[Key.LAST_TEMPLE_LIST_SYNC] = time.toEpochMilliseconds()
        }
    }

    /**
     * Read back through getAutoSyncTimeFlow and the autoSyncTime field of getAutoUpdateDataFlow.
     */
    suspend fun setAutoSyncTime(time: Instant) {
        application.dataStore.edit {
            it[Key.CAN_AUTO_SYNC_TIME] = time.toEpochMilliseconds()
        }
    }

    /**
     * Read back through getManualSyncTimeFlow, getUpdateStatusFlow and the manualSyncTime field of
     * getAutoUpdateDataFlow.
     */
    suspend fun setManualSyncTime(time: Instant) {
        application.dataStore.edit {
            it[Key.CAN_MANUAL_SYNC_TIME] = time.toEpochMilliseconds()
        }
    }

    /**
     * Writing 0L makes each key read as epoch through getInstant, the same as a key that was never
     * written. The three temple-related times and both gate times change in one edit.
     */
    suspend fun resetTemple() {
        application.dataStore.edit {
            it[Key.LAST_TEMPLE_SYNC] = 0L
            it[Key.LAST_TEMPLE_RECOMMEND_SYNC] = 0L
            it[Key.LAST_ORDINANCE_RECOMMEND_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Zeroes the calendar time plus both gate times in one transaction.
     */
    suspend fun resetCalendar() {
        application.dataStore.edit {
            it[Key.LAST_CALENDAR_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Zeroes the four missionary-related times plus both gate times in one transaction.
     */
    suspend fun resetMissionary() {
        application.dataStore.edit {
            it[Key.LAST_MISSIONARY_SYNC] = 0L
            it[Key.LAST_RETURNED_MISSIONARIES_SYNC] = 0L
            it[Key.LAST_MISSION_LEADERS_SYNC] = 0L
            it[Key.LAST_MISSIONS_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Zeroes the notifications time plus both gate times.
     */
    suspend fun resetNotifications() {
        application.dataStore.edit {
            it[Key.LAST_NOTIFICATIONS_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Zeroes the record-access time plus both gate times.
     */
    suspend fun resetRecord() {
        application.dataStore.edit {
            it[Key.LAST_RECORD_ACCESS_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Zeroes six area times plus both gate times. LAST_MISSIONARY_SYNC is also zeroed by
     * resetMissionary.
     */
    suspend fun resetProxy() {
        application.dataStore.edit {
            it[Key.LAST_MISSIONARY_SYNC] = 0L
            it[Key.LAST_PERSONAL_MINISTERING_SYNC] = 0L
            it[Key.LAST_PERSONAL_COVENANT_PATH_SYNC] = 0L
            it[Key.LAST_LISTS_SYNC] = 0L
            it[Key.LAST_REPORTS_ACCESS_SYNC] = 0L
            it[Key.LAST_REPORTS_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Touches only the two gate times. No area timestamp changes.
     */
    suspend fun resetForms() {
        application.dataStore.edit {
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Zeroes both finance times plus both gate times.
     */
    suspend fun resetFinance() {
        application.dataStore.edit {
            it[Key.LAST_FINANCES_SYNC] = 0L
            it[Key.LAST_FINANCES_EXPENSES_SYNC] = 0L
            it[Key.CAN_AUTO_SYNC_TIME] = 0L
            it[Key.CAN_MANUAL_SYNC_TIME] = 0L
        }
    }

    /**
     * Takes raw epoch milliseconds, unlike the Instant-based setters.
     */
    suspend fun setLastCalendarSync(time: Long) {
        application.dataStore.edit {
            it[Key.LAST_CALENDAR_SYNC] = time
        }
    }

    /**
     * Takes raw epoch milliseconds, unlike the Instant-based setters.
     */
    suspend fun setLastListsSync(time: Long) {
        application.dataStore.edit {
            it[Key.LAST_LISTS_SYNC] = time
        }
    }

    /**
     * The edit lambda cannot return a value to the caller, so the outcome is captured in a local
     * variable. Only userName is compared: if the stored name matches, neither key is written and
     * the call returns false. If edit throws, the exception propagates and nothing is returned.
     */
    suspend fun setProxyUser(user: String, userName: String): Boolean {
        var success = false
        application.dataStore.edit {
            if (userName == it[Key.PROXIED_USER_NAME]) {
                success = false
            } else {
                it[Key.PROXIED_USER_NAME] = userName
                it[Key.PROXIED_USER] = user
                success = true
            }
        }
        return success
    }

    /**
     * Missing autoUpdate and canUpdate both read as true. Missing gate times read as epoch.
     */
    fun getAutoUpdateDataFlow(): Flow<AutoUpdateData> = application.dataStore.data
        .map {
            AutoUpdateData(
                autoUpdate = it[Key.AUTO_UPDATE] ?: true,
                canUpdate = it[Key.CAN_AUTO_UPDATE] ?: true,
                autoSyncTime = it.getInstant(Key.CAN_AUTO_SYNC_TIME),
                manualSyncTime = it.getInstant(Key.CAN_MANUAL_SYNC_TIME),
            )
        }
        .distinctUntilChanged()

    /**
     * An absent PROXY key counts as false, so the first call turns proxy on. Clearing the user and
     * unit in the same transaction means a later setProxyUser or setProxyUnit compares against ""
     * and succeeds for any non-empty name.
     */
    suspend fun toggleProxy() {
        application.dataStore.edit {
            val proxy = it[Key.PROXY] == true
            it[Key.PROXY] = !proxy
            it[Key.PROXIED_USER] = ""
            it[Key.PROXIED_USER_NAME] = ""
            it[Key.PROXIED_UNIT] = 0L
            it[Key.PROXIED_UNIT_NAME] = ""
        }
    }

    /**
     * Only unitName is compared: a name equal to the stored one writes nothing and returns false.
     * The name and id are written together.
     */
    suspend fun setProxyUnit(unitId: Long, unitName: String): Boolean {
        var success = false
        application.dataStore.edit {
            if (unitName == it[Key.PROXIED_UNIT_NAME]) {
                success = false
            } else {
                it[Key.PROXIED_UNIT_NAME] = unitName
                it[Key.PROXIED_UNIT] = unitId
                success = true
            }
        }
        return success
    }

    /**
     * The proxied strings are null when never written and "" after toggleProxy. proxiedUnit falls
     * back to 0L.
     */
    fun getProxyDataFlow(): Flow<ProxyData> = application.dataStore.data
        .map {
            ProxyData(
                proxy = it[Key.PROXY] == true,
                proxiedUser = it[Key.PROXIED_USER],
                proxiedUserName = it[Key.PROXIED_USER_NAME],
                proxiedUnit = it[Key.PROXIED_UNIT] ?: 0L,
                proxiedUnitName = it[Key.PROXIED_UNIT_NAME],
            )
        }
        .distinctUntilChanged()

    /**
     * Wraps only the manual gate time, which is epoch when absent or reset.
     */
    fun getUpdateStatusFlow(): Flow<AutoSyncStatus> = application.dataStore.data
        .map { AutoSyncStatus(it.getInstant(Key.CAN_MANUAL_SYNC_TIME)) }
        .distinctUntilChanged()


    /**
     * Returns the value read back inside the transaction. For example, an absent key reads as
     * true, false is written, and the call returns false.
     */
    suspend fun toggleAutoUpdate(): Boolean {
        var autoUpdate = false
        application.dataStore.edit {
            val currentSetting = it.getAutoUpdate()
            it[Key.AUTO_UPDATE] = !currentSetting
            autoUpdate = it[Key.AUTO_UPDATE] == true
        }
        return autoUpdate
    }

    /**
     * Uses the same true default as getAutoUpdate, but reads the key directly.
     */
    fun getAutoUpdateFlow(): Flow<Boolean> = application.dataStore.data
        .map { it[Key.AUTO_UPDATE] ?: true }
        .distinctUntilChanged()


    /**
     * An absent key reads as true, so the first toggle stores false.
     */
    suspend fun toggleWifiOnly() {
        application.dataStore.edit {
            val isWifiOnly = it.getWifiOnly()
            it[Key.WIFI_ONLY] = !isWifiOnly
        }
    }

    /**
     * A missing key reads as true here, matching getWifiOnly.
     */
    fun getWifiOnlyFlow(): Flow<Boolean> = application.dataStore.data
        .map { it.getWifiOnly() }
        .distinctUntilChanged()

    /**
     * Emits epoch when the auto gate time is absent or reset to 0L.
     */
    fun getAutoSyncTimeFlow(): Flow<Instant> = application.dataStore.data
        .map { it.getInstant(Key.CAN_AUTO_SYNC_TIME) }
        .distinctUntilChanged()

    /**
     * Emits epoch when the manual gate time is absent or reset to 0L.
     */
    fun getManualSyncTimeFlow(): Flow<Instant> = application.dataStore.data
        .map { it.getInstant(Key.CAN_MANUAL_SYNC_TIME) }
        .distinctUntilChanged()

    /**
     * A missing CAN_AUTO_UPDATE reads as true, the same default used in getAutoUpdateDataFlow.
     */
    fun getCanAutoUpdateFlow(): Flow<Boolean> = application.dataStore.data
        .map { it[Key.CAN_AUTO_UPDATE] ?: true }
        .distinctUntilChanged()
}
