/*
 * Carries legacy SharedPreferences values into DataStore preferences under the keys of
 * SyncPreferenceDataSource.Key and returns the merged result. Legacy values come in three shapes:
 * longs and booleans read natively after a presence check, and strings that are parsed to Long or
 * Boolean or kept as text. Each legacy name feeds one Key, often under a different spelling. A
 * legacy key that is missing leaves its target Key as it was in the incoming preferences.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

/**
 * Later sets win over existing entries of the same Key, so a legacy value replaces whatever the
 * incoming preferences held for it.
 */
fun migrateSharedPreferences(sharedPreferencesView: SharedPreferencesView, preferences: MutablePreferences): Preferences {
    // Starts from the incoming preferences so keys with no legacy counterpart survive the
    // migration.
    return with(preferences.toMutablePreferences()) {

        with(sharedPreferencesView) {
            // Each native long is guarded by prefs.contains so a missing key is skipped rather
            // than written as getLong's default; for example, an absent SYNC_LAST_CRITICAL leaves
            // LAST_CRITICAL_SYNC unset instead of 0.
            checkKey("SYNC_LAST_CRITICAL")
            if (prefs.contains("SYNC_LAST_CRITICAL"))
                set(Key.LAST_CRITICAL_SYNC, getLong("SYNC_LAST_CRITICAL"))

            checkKey("SYNC_LAST_NON_CRITICAL")
            if (prefs.contains("SYNC_LAST_NON_CRITICAL"))
                set(Key.LAST_NON_CRITICAL_SYNC, getLong("SYNC_LAST_NON_CRITICAL"))

            checkKey("SYNC_LAST_TEMPLE")
            if (prefs.contains("SYNC_LAST_TEMPLE"))
                set(Key.LAST_TEMPLE_SYNC, getLong("SYNC_LAST_TEMPLE"))

            checkKey("SYNC_LAST_LISTS")
            if (prefs.contains("SYNC_LAST_LISTS"))
                set(Key.LAST_LISTS_SYNC, getLong("SYNC_LAST_LISTS"))

            checkKey("SYNC_LAST_CALENDARS")
            if (prefs.contains("SYNC_LAST_CALENDARS"))
                set(Key.LAST_CALENDAR_SYNC, getLong("SYNC_LAST_CALENDARS"))

            checkKey("SYNC_LAST_MISSIONARY")
            if (prefs.contains("SYNC_LAST_MISSIONARY"))
                set(Key.LAST_MISSIONARY_SYNC, getLong("SYNC_LAST_MISSIONARY"))

            checkKey("lastReportAccess")
            if (prefs.contains("lastReportAccess"))
                set(Key.LAST_REPORTS_ACCESS_SYNC, getLong("lastReportAccess"))

            checkKey("lastReportsSync")
            if (prefs.contains("lastReportsSync"))
                set(Key.LAST_REPORTS_SYNC, getLong("lastReportsSync"))

            checkKey("lastPersonalMinisteringSync")
            if (prefs.contains("lastPersonalMinisteringSync"))
                set(Key.LAST_PERSONAL_MINISTERING_SYNC, getLong("lastPersonalMinisteringSync"))

            checkKey("lastNotificationsSync")
            if (prefs.contains("lastNotificationsSync"))
                set(Key.LAST_NOTIFICATIONS_SYNC, getLong("lastNotificationsSync"))

            checkKey("lastPersonalCovenantPathSync")
            if (prefs.contains("lastPersonalCovenantPathSync"))
                set(Key.LAST_PERSONAL_COVENANT_PATH_SYNC, getLong("lastPersonalCovenantPathSync"))

            checkKey("lastFinancesSync")
            if (prefs.contains("lastFinancesSync"))
                set(Key.LAST_FINANCES_SYNC, getLong("lastFinancesSync"))

            checkKey("lastRecordAccessSync")
            if (prefs.contains("lastRecordAccessSync"))
                set(Key.LAST_RECORD_ACCESS_SYNC, getLong("lastRecordAccessSync"))

            checkKey("lastOrdinacneRecommendSync")
            if (prefs.contains("lastOrdinacneRecommendSync"))
                set(Key.LAST_ORDINANCE_RECOMMEND_SYNC, getLong("lastOrdinacneRecommendSync"))

            // This timestamp was stored as text, so it is read with getString and parsed; null
            // skips it, while non-numeric text makes toLong throw NumberFormatException, which
            // propagates out of this function.
            getString("lastTempleListSync")?.let { set(Key.LAST_TEMPLE_LIST_SYNC, it.toLong()) }

            // LAST_SYNC_STATUS is copied as raw text. The flags after it use toBoolean, which
            // yields true only for "true" in any letter case, so "TRUE" becomes true while "yes"
            // or "1" become false.
            getString("LAST_SYNC_STATUS")?.let { set(Key.LAST_SYNC_STATUS, it) }
            getString("nonCriticalSyncStatus")?.let { set(Key.NON_CRITICAL_SYNC_STATUS, it.toBoolean()) }
            getString("reportsSyncStatus")?.let { set(Key.REPORTS_SYNC_STATUS, it.toBoolean()) }
            getString("personalMinisteringSyncStatus")?.let { set(Key.PERSONAL_MINISTERING_SYNC_STATUS, it.toBoolean()) }
            getString("templeSyncStatus")?.let { set(Key.TEMPLE_SYNC_STATUS, it.toBoolean()) }
            getString("missionarySyncStatus")?.let { set(Key.MISSIONARY_SYNC_STATUS, it.toBoolean()) }
            getString("listsSyncStatus")?.let { set(Key.LISTS_SYNC_STATUS, it.toBoolean()) }
            getString("calendarSyncStatus")?.let { set(Key.CALENDAR_SYNC_STATUS, it.toBoolean()) }
            getString("notificationsSyncStatus")?.let { set(Key.NOTIFICATIONS_SYNC_STATUS, it.toBoolean()) }
            getString("personalCovenantPathSyncStatus")?.let { set(Key.PERSONAL_COVENANT_PATH_SYNC_STATUS, it.toBoolean()) }
            getString("financesSyncStatus")?.let { set(Key.FINANCES_SYNC_STATUS, it.toBoolean()) }
            getString("recordAccessSyncStatus")?.let { set(Key.RECORD_ACCESS_SYNC_STATUS, it.toBoolean()) }
            getString("ordinanceRecommendSyncStatus")?.let { set(Key.ORDINANCE_RECOMMENDS_SYNC_STATUS, it.toBoolean()) }

            // Locale stays a string; the four time values below follow the same text-to-Long rule
            // as lastTempleListSync.
            getString("lastSyncLocale")?.let { set(Key.LAST_SYNC_LOCALE, it) }
            getString("LAST_SUCCESSFUL_SYNC")?.let { set(Key.LAST_SUCCESSFUL_SYNC_TIME, it.toLong()) }
            getString("LAST_PASSWORD_ENTERED_TIME")?.let { set(Key.LAST_PASSWORD_ENTERED_TIME, it.toLong()) }
            getString("LAST_SYNC_PROMPT")?.let { set(Key.LAST_SYNC_PROMPT, it.toLong()) }
            getString("LAST_APP_USE")?.let { set(Key.LAST_APP_USE, it.toLong()) }

            // Booleans use the same presence guard as the longs, so an absent flag leaves its Key
            // unset and the reader's fallback applies; setDefaultAutoUpdateOn, for instance,
            // treats a missing CAN_AUTO_UPDATE as true.
            checkKey("AN_AUTO_UPDATE")
            if (prefs.contains("AN_AUTO_UPDATE"))
                set(Key.CAN_AUTO_UPDATE, getBoolean("AN_AUTO_UPDATE", true))

            checkKey("AUTO_UPDATE")
            if (prefs.contains("AUTO_UPDATE"))
                set(Key.AUTO_UPDATE, getBoolean("AUTO_UPDATE", false))

            checkKey("SYNC_WIFI_ONLY")
            if (prefs.contains("SYNC_WIFI_ONLY"))
                set(Key.WIFI_ONLY, getBoolean("SYNC_WIFI_ONLY", true))

            // The manual and auto sync gate times were stored as text and are parsed to Long.
            getString("manualCanSyncTime")?.let { set(Key.CAN_MANUAL_SYNC_TIME, it.toLong()) }
            getString("autoCanSyncTime")?.let { set(Key.CAN_AUTO_SYNC_TIME, it.toLong()) }

            checkKey("PROXY")
            if (prefs.contains("PROXY"))
                set(Key.PROXY, getBoolean("PROXY", false))

            // The proxied unit id is parsed to Long while the other proxy fields stay strings,
            // each copied only when present.
            getString("PROXIED_UNIT")?.let { set(Key.PROXIED_UNIT, it.toLong()) }
            getString("PROXIED_UNIT_NAME")?.let { set(Key.PROXIED_UNIT_NAME, it) }
            getString("PROXIED_USER")?.let { set(Key.PROXIED_USER, it) }
            getString("PROXIED_USER_NAME")?.let { set(Key.PROXIED_USER_NAME, it) }
        }
        // Freezes the accumulated entries into the read-only Preferences returned to the caller.
        toPreferences()
    }
}
