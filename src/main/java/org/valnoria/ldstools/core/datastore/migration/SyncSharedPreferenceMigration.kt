/*
 * Lists forty-three legacy preference key names as private constants and makes them public only
 * through the KEYS set. The object does no storage work itself. It only supplies exact key
 * strings, which are compared case-sensitively, so each value must stay exactly as stored.
 */
package org.valnoria.ldstools.core.datastore.migration

object SyncSharedPreferenceMigration {

    /**
     * The first six keys use upper-case values identical to their constant names.
     */
    private const val SYNC_LAST_CRITICAL = "SYNC_LAST_CRITICAL"
    private const val SYNC_LAST_NON_CRITICAL = "SYNC_LAST_NON_CRITICAL"
    private const val SYNC_LAST_TEMPLE = "SYNC_LAST_TEMPLE"
    private const val SYNC_LAST_LISTS = "SYNC_LAST_LISTS"
    private const val SYNC_LAST_CALENDARS = "SYNC_LAST_CALENDARS"
    private const val SYNC_LAST_MISSIONARY = "SYNC_LAST_MISSIONARY"
    /**
     * From here the values switch to camelCase and no longer repeat the constant name. For
     * example, SYNC_LAST_REPORT_ACCESS holds lastReportAccess, so look up stored data by the
     * value, not by the constant name.
     */
    private const val SYNC_LAST_REPORT_ACCESS = "lastReportAccess"
    private const val SYNC_LAST_REPORTS = "lastReportsSync"
    private const val SYNC_LAST_PERSONAL_MINISTERING = "lastPersonalMinisteringSync"
    private const val SYNC_LAST_NOTIFICATIONS = "lastNotificationsSync"
    private const val SYNC_LAST_PERSONAL_COVENANT_PATH = "lastPersonalCovenantPathSync"
    private const val SYNC_LAST_FINANCES = "lastFinancesSync"
    private const val SYNC_LAST_RECORD_ACCESS = "lastRecordAccessSync"
    private const val SYNC_LAST_ORDINANCE_RECOMMEND = "lastOrdinacneRecommendSync"
    /**
     * AUTO_UPDATE and CAN_AUTO_UPDATE below hold different values, so they are separate entries
     * and never collapse into one set element.
     */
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
    /**
     * Twelve keys ending in SyncStatus follow, each with a distinct camelCase value.
     */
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
    /**
     * The four proxied keys keep upper-case values equal to their constant names.
     */
    private const val PROXIED_UNIT = "PROXIED_UNIT"
    private const val PROXIED_UNIT_NAME = "PROXIED_UNIT_NAME"
    private const val PROXIED_USER = "PROXIED_USER"
    private const val PROXIED_USER_NAME = "PROXIED_USER_NAME"
    private const val CAN_AUTO_UPDATE = "AN_AUTO_UPDATE"
    /**
     * These two constants reverse the word order of their values: CAN_MANUAL_SYNC_TIME holds
     * manualCanSyncTime and CAN_AUTO_SYNC_TIME holds autoCanSyncTime.
     */
    private const val CAN_MANUAL_SYNC_TIME = "manualCanSyncTime"
    private const val CAN_AUTO_SYNC_TIME = "autoCanSyncTime"

    /**
     * Lists every constant above once, in declaration order. Because all forty-three values are
     * distinct, the set has 43 elements. A constant added above but left out here stays private
     * and unreachable from outside.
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
}
