/*
 * Copies legacy SharedPreferences tool-config values into a DataStore Preferences snapshot. The
 * private constants hold the old SharedPreferences key names, and KEYS gathers them into one set.
 * migrateSharedPreferences takes the old store's view and the current DataStore data, then writes
 * the lane string and the two developer maintenance flags under ToolsConfigImpl.Key entries. It
 * returns a new snapshot, so the object itself keeps no state and can be called any number of
 * times.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.config.ToolsConfigImpl

/**
 * Stateless singleton. Its only outputs are the KEYS set and the Preferences returned by
 * migrateSharedPreferences.
 */
object ToolsConfigSharedPreferenceMigration {

    /**
     * Each string must match exactly the key under which the old SharedPreferences file stored its
     * value, including its spelling and casing. Renaming a constant is harmless, but editing a
     * string stops that entry from matching the stored key.
     */
    private const val LANE = "lane"
    private const val DEV_MAINTENANCE_MODE = "devMaintenanceMode"
    private const val DEV_PHOTO_MAINTENANCE_MODE = "devPhotoMaintenanceMode"
    private const val CONFIG_LOADED = "configLoaded"
    private const val MAINTENANCE = "maintenance"
    private const val MAINTENANCE_BETA = "maintenanceBeta"
    private const val MAINTENANCE_PHOTO = "maintenancePhoto"
    private const val SETTINGS_URL = "settingsUrl"
    private const val TOOLS_BASE_URL = "toolsBaseUrl"
    private const val PUSH_BASE_URL = "pushBaseUrl"
    private const val INVALID_COUNTRY_CODES = "invalidCountryCodes"
    private const val MAINTENANCE_ID_1 = "maintenanceId1"
    private const val MAINTENANCE_ID_2 = "maintenanceId2"
    private const val MAINTENANCE_ID_3 = "maintenanceId3"
    private const val MAINTENANCE_ID_4 = "maintenanceId4"
    private const val PHOTOS_GUIDELINES_URL = "photoGuidelinesUrl"
    private const val PHOTOS_UPLOAD_TYPE = "photoUploadType"
    private const val THUMBNAIL_EXPIRATION = "thumbnailExpiration"
    private const val REFERRAL_WAIT_TIME_SECONDS = "referralWaitTimeSeconds"
    private const val DAYS_BETWEEN_REQUIRED_SYNC = "daysBetweenRequiredSync"
    private const val DAYS_BETWEEN_SYNC_REMINDER = "daysBetweenSyncReminder"
    private const val DAYS_BETWEEN_PASSWORD_ENTRY = "daysBetweenPasswordEntry"
    private const val DAYS_BETWEEN_APP_USE = "daysBetweenAppUse"
    private const val DAYS_BETWEEN_LEADER_APP_USE = "daysBetweenLeaderAppUse"
    private const val MINISTERING_RECHECK_SECONDS = "ministeringMinutesBetweenChecks"
    private const val RETRY_DELAY_SECONDS = "retryDelaySeconds"
    private const val DAYS_SINCE_REFRESH_LIMIT = "daysSinceRefreshLimit"
    private const val AUTH_CONFIG_URL = "authConfigUrl"
    private const val AUTH_LANE = "authLane"
    private const val FAQ_URL = "faqUrl"
    private const val FEEDBACK_EMAIL = "feedbackEmail"
    private const val RELEASE_NOTES_URL = "releaseNotsUrl"
    private const val SUNDAY_CONCURRENT_CONNECTIONS = "sundayConcurrentConnections"
    private const val DAILY_CONCURRENT_CONNECTIONS = "dailyConcurrentConnections"
    private const val SACRAMENT_ATTENDANCE_RETRY_COUNT = "sacramentAttendanceRetryCount"
    private const val HOUSEHOLD_LOCATION_RETRY_COUNT = "householdLatLngRetryCount"
    private const val PRAYER_ROLL_RETRY_COUNT = "prayerRollRetryCount"
    private const val DEFAULT_RETRY_COUNT = "defaultRetryCount"
    private const val FINANCE_RETRY_COUNT = "financeRetryCount"
    private const val MEMBER_INFO_RETRY_COUNT = "memberInfoRetryCount"
    private const val CREATE_ACCOUNT_URL = "createAccountUrl"
    private const val ACCOUNT_RECOVERY_URL = "accountRecoveryUrl"
    private const val PHONE_VALIDATION = "phoneValidation"
    private const val MIN_PIN_LENGTH = "minPinLength"
    private const val PIN_LOCK_COUNT = "pinLockCount"
    private const val LOCK_TIMEOUTS = "lockTimeouts"
    private const val SYNC_RETRY_MAX_SECONDS = "syncRetryMaxSeconds"
    private const val SYNC_DELAY_SECONDS = "syncDelaySeconds"
    private const val TEMPLE_RECOMMEND_ORG_TYPE = "templeRecommendOrgType"
    private const val BIRTHDAY_LIST_ORG_TYPES = "birthdayListOrgTypes"
    private const val WARD_MISSIONARY_ORG_TYPES = "wardMissionaryOrgTypes"
    private const val QUORUM_ORG_TYPES = "quorumOrgTypes"
    private const val TEMPLES_LIST_SYNC_DAYS = "templesListSyncDays"
    private const val TEMPLE_ENTRY_SYNC_DAYS = "templeEntrySyncDays"
    private const val TEMPLE_SCHEDULES_SYNC_DAYS = "templeScheduleSyncDays"
    private const val TEMPLES_URL = "templesUrl"
    private const val ORDINANCES_READY_APP_LINK = "ordinancesReadyAppLink"
    private const val ORDINANCES_READY_WEB_LINK = "ordinancesReadyWebLink"
    private const val ORDINANCES_READY_STORE_ID = "ordinancesReadyStoreLink"
    private const val LATEST_VERSION = "latestVersion"
    private const val LAST_SETTINGS_SYNC = "lastSettingsSync"
    private const val SETTINGS_CACHE_SECONDS = "settingsCacheSeconds"
    private const val ADOBE_ANALYTICS_ENABLED = "adobeAnalyticsEnabled"
    private const val GOOGLE_ANALYTICS_ENABLED = "googleAnalyticsEnabled"
    private const val PAYMENT_REQUESTS_MAX_RECEIPTS = "paymentRequestMaxReceipts"
    private const val PAYMENT_REQUESTS_MAX_RECEIPT_SIZE = "paymentRequestMaxReceiptSize"

    /**
     * Collects every legacy key name declared above. setOf keeps the listed order, and any
     * duplicate string would collapse into a single entry, so adding a constant here never changes
     * the size by more than one.
     */
    val KEYS: Set<String> = setOf(
        LANE,
        DEV_MAINTENANCE_MODE,
        DEV_PHOTO_MAINTENANCE_MODE,
        CONFIG_LOADED,
        MAINTENANCE,
        MAINTENANCE_BETA,
        MAINTENANCE_PHOTO,
        SETTINGS_URL,
        TOOLS_BASE_URL,
        PUSH_BASE_URL,
        INVALID_COUNTRY_CODES,
        MAINTENANCE_ID_1,
        MAINTENANCE_ID_2,
        MAINTENANCE_ID_3,
        MAINTENANCE_ID_4,
        PHOTOS_GUIDELINES_URL,
        PHOTOS_UPLOAD_TYPE,
        THUMBNAIL_EXPIRATION,
        REFERRAL_WAIT_TIME_SECONDS,
        DAYS_BETWEEN_REQUIRED_SYNC,
        DAYS_BETWEEN_SYNC_REMINDER,
        DAYS_BETWEEN_PASSWORD_ENTRY,
        DAYS_BETWEEN_APP_USE,
        DAYS_BETWEEN_LEADER_APP_USE,
        MINISTERING_RECHECK_SECONDS,
        RETRY_DELAY_SECONDS,
        DAYS_SINCE_REFRESH_LIMIT,
        AUTH_CONFIG_URL,
        AUTH_LANE,
        FAQ_URL,
        FEEDBACK_EMAIL,
        RELEASE_NOTES_URL,
        DAILY_CONCURRENT_CONNECTIONS,
        SUNDAY_CONCURRENT_CONNECTIONS,
        SACRAMENT_ATTENDANCE_RETRY_COUNT,
        HOUSEHOLD_LOCATION_RETRY_COUNT,
        PRAYER_ROLL_RETRY_COUNT,
        DEFAULT_RETRY_COUNT,
        FINANCE_RETRY_COUNT,
        MEMBER_INFO_RETRY_COUNT,
        CREATE_ACCOUNT_URL,
        ACCOUNT_RECOVERY_URL,
        PHONE_VALIDATION,
        MIN_PIN_LENGTH,
        PIN_LOCK_COUNT,
        LOCK_TIMEOUTS,
        SYNC_RETRY_MAX_SECONDS,
        SYNC_DELAY_SECONDS,
        TEMPLE_RECOMMEND_ORG_TYPE,
        BIRTHDAY_LIST_ORG_TYPES,
        WARD_MISSIONARY_ORG_TYPES,
        QUORUM_ORG_TYPES,
        TEMPLES_LIST_SYNC_DAYS,
        TEMPLE_ENTRY_SYNC_DAYS,
        TEMPLE_SCHEDULES_SYNC_DAYS,
        TEMPLES_URL,
        ORDINANCES_READY_APP_LINK,
        ORDINANCES_READY_WEB_LINK,
        ORDINANCES_READY_STORE_ID,
        LATEST_VERSION,
        LAST_SETTINGS_SYNC,
        SETTINGS_CACHE_SECONDS,
        ADOBE_ANALYTICS_ENABLED,
        GOOGLE_ANALYTICS_ENABLED,
        PAYMENT_REQUESTS_MAX_RECEIPTS,
        PAYMENT_REQUESTS_MAX_RECEIPT_SIZE
    )

    /**
     * Its shape, a SharedPreferencesView plus the current Preferences returning new Preferences,
     * matches the migrate step of androidx SharedPreferencesMigration. Any DataStore value that
     * this code does not write passes through unchanged.
     */
    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        // Copies into a mutable instance so that currentData is never modified. Keys already
        // present in DataStore survive unless a legacy value overwrites them below.
        val preferences = currentData.toMutablePreferences()

        // A null default together with let means a missing lane writes nothing. For example, a
        // stored lane "beta" sets NETWORK_ENVIRONMENT to "beta", while an absent lane leaves
        // whatever NETWORK_ENVIRONMENT already held.
        sharedPrefs.getString(LANE, null)?.let {
            preferences[ToolsConfigImpl.Key.NETWORK_ENVIRONMENT] = it
        }
        // getBoolean always needs a default, so the contains check is what tells a stored flag
        // apart from an absent one. Without it, a missing flag would write false and overwrite a
        // true already saved in DataStore. With it, a stored true is copied as true and an absent
        // key writes nothing.
        if (sharedPrefs.contains(DEV_MAINTENANCE_MODE)) {
            preferences[ToolsConfigImpl.Key.DEV_MAINTENANCE_MODE] =
                sharedPrefs.getBoolean(DEV_MAINTENANCE_MODE, false)
        }
        // Uses the same contains guard as the flag above, so an absent photo maintenance flag
        // leaves the DataStore value untouched rather than forcing it to false.
        if (sharedPrefs.contains(DEV_PHOTO_MAINTENANCE_MODE)) {
            preferences[ToolsConfigImpl.Key.DEV_PHOTO_MAINTENANCE_MODE] =
                sharedPrefs.getBoolean(DEV_PHOTO_MAINTENANCE_MODE, false)
        }

        // Freezes the mutable copy into a read-only Preferences, which becomes the data that the
        // caller persists.
        return preferences.toPreferences()
    }
}
