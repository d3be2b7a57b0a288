/*
 * Copies sync-related settings from a legacy SharedPreferences view into DataStore Preferences,
 * converting each value to the type its SyncPreferenceDataSource key expects.
 * migrateSharedPreferences makes a mutable copy of currentData and passes that one
 * MutablePreferences to four private helpers and a few inline steps. It then freezes the result
 * with toPreferences. A value is written only when its legacy key is present, so existing
 * DataStore entries stay unless a legacy value replaces them. Legacy values come in two shapes:
 * native longs and booleans checked with contains, and strings parsed with toLong or toBoolean.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource

/**
 * Holds no mutable state, so each call depends only on its two arguments and can be repeated with
 * the same result.
 */
object SyncSharedPreferenceMigration {

    /**
     * Names all 43 legacy keys, and each is read by exactly one step below. The entries are const
     * vals declared at the bottom; consts are inlined at compile time, so naming them here before
     * their declarations works.
     */
    val KEYS = setOf(
        SYNC_LAST_CRITICAL,
        SYNC_LAST_NON_CRITICAL,
        SYNC_LAST_TEMPLE,
        SYNC_LAST_LISTS,
        SYNC_LAST_CALENDARS,
        SYNC_LAST_MISSIONARY,
        SYNC_LAST_REPORT_ACCESS,
        SYNC_LAST_REPORTS,
        SYNC_LAST_PERSONAL_MINISTERING,
        SYNC_LAST_NOTIFICATIONS,
        SYNC_LAST_PERSONAL_COVENANT_PATH,
        SYNC_LAST_FINANCES,
        SYNC_LAST_RECORD_ACCESS,
        SYNC_LAST_ORDINANCE_RECOMMEND,
        AUTO_UPDATE,
        SYNC_WIFI_ONLY,
        PROXY,
        LAST_PASSWORD_ENTERED_TIME,
        LAST_SYNC_STATUS,
        LAST_SUCCESSFUL_SYNC,
        LAST_SYNC_PROMPT,
        LAST_APP_USE,
        LAST_TEMPLE_LIST_SYNC,
        LAST_SYNC_LOCALE,
        NON_CRITICAL_SYNC_STATUS,
        REPORTS_SYNC_STATUS,
        PERSONAL_MINISTERING_SYNC_STATUS,
        TEMPLE_SYNC_STATUS,
        MISSIONARY_SYNC_STATUS,
        LISTS_SYNC_STATUS,
        CALENDAR_SYNC_STATUS,
        NOTIFICATION_SYNC_STATUS,
        PERSONAL_COVENANT_PATH_SYNC_STATUS,
        FINANCES_SYNC_STATUS,
        RECORD_ACCESS_SYNC_STATUS,
        ORDINANCE_RECOMMEND_SYNC_STATUS,
        PROXIED_UNIT,
        PROXIED_UNIT_NAME,
        PROXIED_USER,
        PROXIED_USER_NAME,
        CAN_AUTO_UPDATE,
        CAN_MANUAL_SYNC_TIME,
        CAN_AUTO_SYNC_TIME,
    )

    /**
     * Works on a mutable copy of currentData, so entries already in DataStore are kept and are
     * overwritten only when the legacy view supplies a value. Any toLong on malformed text throws
     * NumberFormatException, which propagates out of this method with no result. For example,
     * "12345" becomes 12345L, but "" or "abc" throws.
     */
    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences =
        currentData
            .toMutablePreferences()
            .apply {
                // Inside apply, this is the mutable copy; the helpers change it in place and
                // return nothing.
                migrateLastSyncTimes(sharedPrefs, this)
                migrateSyncStatuses(sharedPrefs, this)

                // The locale is text on both sides, so it is copied unchanged. A null from
                // getString means the legacy key is absent, and then nothing is set.
                sharedPrefs.getString(LAST_SYNC_LOCALE)
                    ?.also { set(SyncPreferenceDataSource.Key.LAST_SYNC_LOCALE, it) }

                // The legacy store holds these four timestamps as strings, so each is parsed to
                // Long before writing; "12345" is stored as 12345L.
                sharedPrefs.getString(LAST_SUCCESSFUL_SYNC)
                    ?.also { set(SyncPreferenceDataSource.Key.LAST_SUCCESSFUL_SYNC_TIME, it.toLong()) }

                sharedPrefs.getString(LAST_PASSWORD_ENTERED_TIME)
                    ?.also { set(SyncPreferenceDataSource.Key.LAST_PASSWORD_ENTERED_TIME, it.toLong()) }

                sharedPrefs.getString(LAST_SYNC_PROMPT)
                    ?.also { set(SyncPreferenceDataSource.Key.LAST_SYNC_PROMPT, it.toLong()) }

                sharedPrefs.getString(LAST_APP_USE)
                    ?.also { set(SyncPreferenceDataSource.Key.LAST_APP_USE, it.toLong()) }

                migrateAutoUpdate(sharedPrefs, this)

                migrateProxy(sharedPrefs, this)
            }
            .toPreferences()

    /**
     * Copies the fourteen per-area last-sync times, which the legacy store keeps as native longs,
     * plus one time kept as a string. Each long is read only after contains confirms its key, so
     * the 0 default never reaches DataStore. Without that check, an absent key would be written as
     * 0 and overwrite any existing value.
     */
    private fun migrateLastSyncTimes(sharedPrefs: SharedPreferencesView, mutablePrefs: MutablePreferences) {
        if (sharedPrefs.contains(SYNC_LAST_CRITICAL))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_CRITICAL_SYNC, sharedPrefs.getLong(SYNC_LAST_CRITICAL, 0))

        if (sharedPrefs.contains(SYNC_LAST_NON_CRITICAL))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_NON_CRITICAL_SYNC, sharedPrefs.getLong(SYNC_LAST_NON_CRITICAL, 0))

        if (sharedPrefs.contains(SYNC_LAST_TEMPLE))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_TEMPLE_SYNC, sharedPrefs.getLong(SYNC_LAST_TEMPLE, 0))

        if (sharedPrefs.contains(SYNC_LAST_LISTS))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_LISTS_SYNC, sharedPrefs.getLong(SYNC_LAST_LISTS, 0))

        if (sharedPrefs.contains(SYNC_LAST_CALENDARS))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_CALENDAR_SYNC, sharedPrefs.getLong(SYNC_LAST_CALENDARS, 0))

        if (sharedPrefs.contains(SYNC_LAST_MISSIONARY))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_MISSIONARY_SYNC, sharedPrefs.getLong(SYNC_LAST_MISSIONARY, 0))

        if (sharedPrefs.contains(SYNC_LAST_REPORT_ACCESS))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_REPORTS_ACCESS_SYNC, sharedPrefs.getLong(SYNC_LAST_REPORT_ACCESS, 0))

        if (sharedPrefs.contains(SYNC_LAST_REPORTS))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_REPORTS_SYNC, sharedPrefs.getLong(SYNC_LAST_REPORTS, 0))

        if (sharedPrefs.contains(SYNC_LAST_PERSONAL_MINISTERING))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_PERSONAL_MINISTERING_SYNC, sharedPrefs.getLong(SYNC_LAST_PERSONAL_MINISTERING, 0))

        if (sharedPrefs.contains(SYNC_LAST_NOTIFICATIONS))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_NOTIFICATIONS_SYNC, sharedPrefs.getLong(SYNC_LAST_NOTIFICATIONS, 0))

        if (sharedPrefs.contains(SYNC_LAST_PERSONAL_COVENANT_PATH))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_PERSONAL_COVENANT_PATH_SYNC, sharedPrefs.getLong(SYNC_LAST_PERSONAL_COVENANT_PATH, 0))

        if (sharedPrefs.contains(SYNC_LAST_FINANCES))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_FINANCES_SYNC, sharedPrefs.getLong(SYNC_LAST_FINANCES, 0))

        if (sharedPrefs.contains(SYNC_LAST_RECORD_ACCESS))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_RECORD_ACCESS_SYNC, sharedPrefs.getLong(SYNC_LAST_RECORD_ACCESS, 0))

        if (sharedPrefs.contains(SYNC_LAST_ORDINANCE_RECOMMEND))
            mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_ORDINANCE_RECOMMEND_SYNC, sharedPrefs.getLong(SYNC_LAST_ORDINANCE_RECOMMEND, 0))

        // Unlike the times above, this one is stored as text. It follows the getString-then-toLong
        // pattern and throws NumberFormatException on non-numeric text.
        sharedPrefs.getString(LAST_TEMPLE_LIST_SYNC)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_TEMPLE_LIST_SYNC, it.toLong()) }
    }

    /**
     * Copies the overall status as a String and twelve per-area statuses as booleans parsed from
     * strings. String.toBoolean returns true only for "true" in any letter case. So "TRUE" becomes
     * true, while "1", "yes" or "" become false instead of failing.
     */
    private fun migrateSyncStatuses(sharedPrefs: SharedPreferencesView, mutablePrefs: MutablePreferences) {
        // Kept as text because set infers a String-typed target key from the value passed.
        sharedPrefs.getString(LAST_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.LAST_SYNC_STATUS, it) }

        sharedPrefs.getString(NON_CRITICAL_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.NON_CRITICAL_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(REPORTS_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.REPORTS_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(PERSONAL_MINISTERING_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.PERSONAL_MINISTERING_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(TEMPLE_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.TEMPLE_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(MISSIONARY_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.MISSIONARY_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(LISTS_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.LISTS_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(CALENDAR_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.CALENDAR_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(NOTIFICATION_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.NOTIFICATIONS_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(PERSONAL_COVENANT_PATH_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.PERSONAL_COVENANT_PATH_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(FINANCES_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.FINANCES_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(RECORD_ACCESS_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.RECORD_ACCESS_SYNC_STATUS, it.toBoolean()) }

        sharedPrefs.getString(ORDINANCE_RECOMMEND_SYNC_STATUS)
            ?.also { mutablePrefs.set(SyncPreferenceDataSource.Key.ORDINANCE_RECOMMENDS_SYNC_STATUS, it.toBoolean()) }
    }

    /**
     * Copies three native booleans and two times stored as strings. Each boolean is checked with
     * contains first, so the getBoolean defaults (true, false, true) are never written.
     */
    private fun migrateAutoUpdate(sharedPrefs: SharedPreferencesView, mutablePrefs: MutablePreferences) {
        if (sharedPrefs.contains(CAN_AUTO_UPDATE))
            mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.CAN_AUTO_UPDATE, sharedPrefs.getBoolean(CAN_AUTO_UPDATE, true))

        if (sharedPrefs.contains(AUTO_UPDATE))
            mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.AUTO_UPDATE, sharedPrefs.getBoolean(AUTO_UPDATE, false))

        if (sharedPrefs.contains(SYNC_WIFI_ONLY))
            mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.WIFI_ONLY, sharedPrefs.getBoolean(SYNC_WIFI_ONLY, true))

        // These two times arrive as strings, so a non-numeric value makes toLong throw.
        sharedPrefs.getString(CAN_MANUAL_SYNC_TIME)
            ?.also { mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.CAN_MANUAL_SYNC_TIME, it.toLong()) }

        sharedPrefs.getString(CAN_AUTO_SYNC_TIME)
            ?.also { mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.CAN_AUTO_SYNC_TIME, it.toLong()) }
    }

    /**
     * Copies the proxy flag as a native boolean and four proxy details as strings. Only the unit
     * is parsed to Long; the user and both names stay text. For example, a unit of "42" is written
     * as 42L.
     */
    private fun migrateProxy(sharedPrefs: SharedPreferencesView, mutablePrefs: MutablePreferences) {
        if (sharedPrefs.contains(PROXY))
            mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PROXY, sharedPrefs.getBoolean(PROXY, false))

        sharedPrefs.getString(PROXIED_UNIT)
            ?.also { mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PROXIED_UNIT, it.toLong()) }

        sharedPrefs.getString(PROXIED_UNIT_NAME)
            ?.also { mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PROXIED_UNIT_NAME, it) }

        sharedPrefs.getString(PROXIED_USER)
            ?.also { mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PROXIED_USER, it) }

        sharedPrefs.getString(PROXIED_USER_NAME)
            ?.also { mutablePrefs.set(org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource.Key.PROXIED_USER_NAME, it) }
    }

    /**
     * These are the exact names looked up in the legacy store. Changing a string here would hide
     * the matching legacy value from the migration, and the key would be skipped.
     */
    private const val SYNC_LAST_CRITICAL = "SYNC_LAST_CRITICAL"
    private const val SYNC_LAST_NON_CRITICAL = "SYNC_LAST_NON_CRITICAL"
    private const val SYNC_LAST_TEMPLE = "SYNC_LAST_TEMPLE"
    private const val SYNC_LAST_LISTS = "SYNC_LAST_LISTS"
    private const val SYNC_LAST_CALENDARS = "SYNC_LAST_CALENDARS"
    private const val SYNC_LAST_MISSIONARY = "SYNC_LAST_MISSIONARY"
    private const val SYNC_LAST_REPORT_ACCESS = "lastReportAccess"
    private const val SYNC_LAST_REPORTS = "lastReportsSync"
    private const val SYNC_LAST_PERSONAL_MINISTERING = "lastPersonalMinisteringSync"
    private const val SYNC_LAST_NOTIFICATIONS = "lastNotificationsSync"
    private const val SYNC_LAST_PERSONAL_COVENANT_PATH = "lastPersonalCovenantPathSync"
    private const val SYNC_LAST_FINANCES = "lastFinancesSync"
    private const val SYNC_LAST_RECORD_ACCESS = "lastRecordAccessSync"
    private const val SYNC_LAST_ORDINANCE_RECOMMEND = "lastOrdinacneRecommendSync"
    private const val AUTO_UPDATE = "AUTO_UPDATE"
    private const val SYNC_WIFI_ONLY = "SYNC_WIFI_ONLY"
    private const val PROXY = "PROXY"
    private const val LAST_PASSWORD_ENTERED_TIME = "LAST_PASSWORD_ENTERED_TIME"
    private const val LAST_SYNC_STATUS = "LAST_SYNC_STATUS"
    private const val LAST_SUCCESSFUL_SYNC = "LAST_SUCCESSFUL_SYNC"
    private const val LAST_SYNC_PROMPT = "LAST_SYNC_PROMPT"
    private const val LAST_APP_USE = "LAST_APP_USE"
    private const val LAST_TEMPLE_LIST_SYNC = "lastTempleListSync"
    private const val LAST_SYNC_LOCALE = "lastSyncLocale"
    private const val NON_CRITICAL_SYNC_STATUS = "nonCriticalSyncStatus"
    private const val REPORTS_SYNC_STATUS = "reportsSyncStatus"
    private const val PERSONAL_MINISTERING_SYNC_STATUS = "personalMinisteringSyncStatus"
    private const val TEMPLE_SYNC_STATUS = "templeSyncStatus"
    private const val MISSIONARY_SYNC_STATUS = "missionarySyncStatus"
    private const val LISTS_SYNC_STATUS = "listsSyncStatus"
    private const val CALENDAR_SYNC_STATUS = "calendarSyncStatus"
    private const val NOTIFICATION_SYNC_STATUS = "notificationsSyncStatus"
    private const val PERSONAL_COVENANT_PATH_SYNC_STATUS = "personalCovenantPathSyncStatus"
    private const val FINANCES_SYNC_STATUS = "financesSyncStatus"
    private const val RECORD_ACCESS_SYNC_STATUS = "recordAccessSyncStatus"
    private const val ORDINANCE_RECOMMEND_SYNC_STATUS = "ordinanceRecommendSyncStatus"
    private const val PROXIED_UNIT = "PROXIED_UNIT"
    private const val PROXIED_UNIT_NAME = "PROXIED_UNIT_NAME"
    private const val PROXIED_USER = "PROXIED_USER"
    private const val PROXIED_USER_NAME = "PROXIED_USER_NAME"
    private const val CAN_AUTO_UPDATE = "AN_AUTO_UPDATE"
    private const val CAN_MANUAL_SYNC_TIME = "manualCanSyncTime"
    private const val CAN_AUTO_SYNC_TIME = "autoCanSyncTime"
}
