/*
 * Copies a user's settings from a legacy SharedPreferences store into a DataStore Preferences
 * object, as a DataStore migration step. The private constants are the legacy key names, and KEYS
 * groups them in one public set. migrateSharedPreferences reads each old value through the shared
 * encryptUtil, converts it where needed, and writes it under a UserPreferenceDataSource.Key.
 * decryptBoolean is the string-to-Boolean helper it uses for several flags.
 */
package org.valnoria.ldstools.core.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource
import org.valnoria.mobile.util.EncryptUtil

object UserSharedPreferenceMigration {

    /**
     * Legacy storage key names, matched exactly as written, including case; most are upper snake
     * case, but a few are camelCase strings.
     */
    private const val ACCOUNT_ID = "ACCOUNT_ID"
    private const val INDIVIDUAL_ID = "INDIVIDUAL_ID"
    private const val UUID = "UUID"
    private const val USERNAME = "USERNAME"
    private const val HOME_UNITS = "HOME_UNITS"
    private const val PARENT_UNITS = "PARENT_UNITS"
    private const val LEADER_PARENT_UNITS = "LEADER_PARENT_UNITS"
    private const val PROXY_UUID = "PROXY_UUID"
    private const val PROXY_HOME_UNITS = "PROXY_HOME_UNITS"
    private const val PROXY_PARENT_UNITS = "PROXY_PARENT_UNITS"
    private const val PROXY_LEADER_PARENT_UNITS = "PROXY_LEADER_PARENT_UNITS"
    private const val PREFERRED_NAME = "PREFERRED_NAME"
    private const val PREFERRED_LANG = "PREFERRED_LANG"
    private const val ASSIGNED_TEMPLES = "ASSIGNED_TEMPLES"
    private const val NEAREST_TEMPLES = "NEAREST_TEMPLES"
    private const val PIN_REQUIRED = "PIN_REQUIRED"
    private const val FINGERPRINT_REQUIRED = "FINGERPRINT_REQUIRED"
    private const val DEVELOPER = "DEVELOPER"
    private const val PROXY_USER = "PROXY_USER"
    private const val PROXY_UNIT = "PROXY_UNIT"
    private const val PROXY_EDIT = "proxyEdit"
    private const val CURRENT_UNIT_ID = "CURRENT_UNIT_ID"
    private const val DRAWER_ENTRY = "drawerEntry"
    private const val UPDATE_INFO_LAST_HIDDEN = "timeOfLastProfileUpdateSuppression"
    private const val CQA_OFFLINE_MESSAGE_SHOWN = "classQuorumAttendanceOfflineMessageShown"
    private const val USER_AWARE_OF_MISSION_REFERRALS = "isUserAwareOfMissionaryReferrals"
    private const val APP_INSTANCE_ID = "APP_INSTANCE_ID"
    private const val TEMPLE_RECOMMEND_REMINDER_ENABLED = "TEMPLE_RECOMMEND_REMINDER_ENABLED"
    private const val TEMPLE_RECOMMEND_REMINDER_WEEKS = "TEMPLE_RECOMMEND_REMINDER_WEEKS"
    private const val PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION = "PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION"
    private const val TEMPLE_RECOMMEND_SNOOZE_EXPIRATION = "TEMPLE_RECOMMEND_SNOOZE_EXPIRATION"
    private const val USER_AWARE_TEMPLE_RECOMMEND_REMINDER = "USER_AWARE_TEMPLE_RECOMMEND_REMINDER"
    private const val LAST_NOTIFICATION_SHOWN = "lastNotificationShownTime"

    /**
     * A single instance shared by decryptBoolean and migrateSharedPreferences, so every decrypted
     * value in a migration goes through the same object.
     */
    private val encryptUtil = EncryptUtil()

    /**
     * Public set of the legacy key names declared above, kept in one place so callers can refer to
     * the whole old key space at once.
     */
    val KEYS = setOf(
        USERNAME,
        UUID,
        ACCOUNT_ID,
        INDIVIDUAL_ID,
        HOME_UNITS,
        PARENT_UNITS,
        LEADER_PARENT_UNITS,
        PROXY_UUID,
        PROXY_HOME_UNITS,
        PROXY_PARENT_UNITS,
        PROXY_LEADER_PARENT_UNITS,
        PREFERRED_NAME,
        PREFERRED_LANG,
        ASSIGNED_TEMPLES,
        NEAREST_TEMPLES,
        PIN_REQUIRED,
        FINGERPRINT_REQUIRED,
        DEVELOPER,
        PROXY_USER,
        PROXY_UNIT,
        PROXY_EDIT,
        CURRENT_UNIT_ID,
        DRAWER_ENTRY,
        UPDATE_INFO_LAST_HIDDEN,
        CQA_OFFLINE_MESSAGE_SHOWN,
        USER_AWARE_OF_MISSION_REFERRALS,
        APP_INSTANCE_ID,
        TEMPLE_RECOMMEND_REMINDER_ENABLED,
        TEMPLE_RECOMMEND_REMINDER_WEEKS,
        PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION,
        TEMPLE_RECOMMEND_SNOOZE_EXPIRATION,
        USER_AWARE_TEMPLE_RECOMMEND_REMINDER,
        LAST_NOTIFICATION_SHOWN,
    )

    /**
     * Decrypts the string stored under key and calls onValue only for a recognised Boolean text;
     * null or any other text leaves the callback uncalled, so the caller's target key stays
     * unchanged.
     */
    fun androidx.datastore.migrations.SharedPreferencesView.decryptBoolean(key: String, onValue: (Boolean) -> Unit) {
        val string = encryptUtil.decrypt(getString(key))
        if (string != null) {
            // Comparison ignores case, so "TRUE" or "False" are accepted, while "1" or "yes"
            // produce no call.
            if (string.equals("true", ignoreCase = true)) {
                onValue(true)
            } else if (string.equals("false", ignoreCase = true)) {
                onValue(false)
            }
        }
    }

    /**
     * Builds the migrated result on a copy of currentData, so every key not written below keeps
     * its existing DataStore value. Each legacy value is written only when it decrypts to a
     * non-null result and, for numbers and flags, parses cleanly.
     */
    fun migrateSharedPreferences(sharedPrefs: androidx.datastore.migrations.SharedPreferencesView, currentData: MutablePreferences): Preferences {
        val migrated = currentData.toMutablePreferences()

        encryptUtil.decrypt(sharedPrefs.getString(UUID))?.let {
            migrated[UserPreferenceDataSource.Key.UUID] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(USERNAME))?.let {
            migrated[UserPreferenceDataSource.Key.USERNAME] = it
        }
        // The decrypted text must parse as a Long: "42" is stored as 42L, while "42a" or "" gives
        // null from toLongOrNull and the key is skipped.
        encryptUtil.decrypt(sharedPrefs.getString(ACCOUNT_ID))?.let {
            it.toLongOrNull()?.let { migrated[UserPreferenceDataSource.Key.ACCOUNT_ID] = it }
        }
        encryptUtil.decrypt(sharedPrefs.getString(INDIVIDUAL_ID))?.let {
            it.toLongOrNull()?.let { migrated[UserPreferenceDataSource.Key.INDIVIDUAL_ID] = it }
        }
        encryptUtil.decrypt(sharedPrefs.getString(HOME_UNITS))?.let {
            migrated[UserPreferenceDataSource.Key.HOME_UNITS] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(PARENT_UNITS))?.let {
            migrated[UserPreferenceDataSource.Key.PARENT_UNITS] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(LEADER_PARENT_UNITS))?.let {
            migrated[UserPreferenceDataSource.Key.LEADER_PARENT_UNITS] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(PREFERRED_NAME))?.let {
            migrated[UserPreferenceDataSource.Key.PREFERRED_NAME] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(PREFERRED_LANG))?.let {
            migrated[UserPreferenceDataSource.Key.PREFERRED_LANG] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(ASSIGNED_TEMPLES))?.let {
            migrated[UserPreferenceDataSource.Key.ASSIGNED_TEMPLES] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(NEAREST_TEMPLES))?.let {
            migrated[UserPreferenceDataSource.Key.NEAREST_TEMPLES] = it
        }
        // These four flags go through decryptBoolean, so an unparseable stored value writes
        // nothing instead of defaulting to false.
        sharedPrefs.decryptBoolean(DEVELOPER) {
            migrated[UserPreferenceDataSource.Key.DEVELOPER] = it
        }
        sharedPrefs.decryptBoolean(PROXY_USER) {
            migrated[UserPreferenceDataSource.Key.PROXY_USER] = it
        }
        sharedPrefs.decryptBoolean(PROXY_UNIT) {
            migrated[UserPreferenceDataSource.Key.PROXY_UNIT] = it
        }
        sharedPrefs.decryptBoolean(PROXY_EDIT) {
            migrated[UserPreferenceDataSource.Key.PROXY_EDIT] = it
        }
        // Parsed inline rather than with decryptBoolean because both results must be known
        // together before the merged flag below can be computed; null means missing or
        // unrecognised text.
        val pinRequired = encryptUtil.decrypt(sharedPrefs.getString(PIN_REQUIRED))?.let {
            when {
                it.equals("true", ignoreCase = true) -> true
                it.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }
        val fingerprintRequired = encryptUtil.decrypt(sharedPrefs.getString(FINGERPRINT_REQUIRED))?.let {
            when {
                it.equals("true", ignoreCase = true) -> true
                it.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }
        // The former PIN and fingerprint settings are merged into a single expanded access flag
        if (pinRequired != null || fingerprintRequired != null) {
            // Examples: PIN "true" and fingerprint missing gives true; both "false" gives false;
            // PIN "false" and fingerprint "garbage" gives false. Only when both are null is the
            // key left untouched.
            migrated[UserPreferenceDataSource.Key.EXPANDED_ACCESS] = pinRequired == true || fingerprintRequired == true
        }
        encryptUtil.decrypt(sharedPrefs.getString(APP_INSTANCE_ID))?.let {
            migrated[UserPreferenceDataSource.Key.APP_INSTANCE_ID] = it
        }
        // The legacy unit id is stored under the CURRENT_UNIT_NUMBER key, again only when it
        // parses as a Long.
        encryptUtil.decrypt(sharedPrefs.getString(CURRENT_UNIT_ID))?.let {
            it.toLongOrNull()?.let { migrated[UserPreferenceDataSource.Key.CURRENT_UNIT_NUMBER] = it }
        }
        // Read as plain text with no decryption, unlike the encrypted entries above; the same
        // holds for the offline-message value below.
        sharedPrefs.getString(DRAWER_ENTRY)?.let {
            migrated[UserPreferenceDataSource.Key.DRAWER_ENTRY] = it
        }
        sharedPrefs.getString(CQA_OFFLINE_MESSAGE_SHOWN)?.let {
            migrated[UserPreferenceDataSource.Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN] = it
        }
        // The contains check keeps the 0L default from being written when the legacy key is
        // absent; only a stored timestamp is copied.
        if (sharedPrefs.contains(UPDATE_INFO_LAST_HIDDEN)) {
            migrated[UserPreferenceDataSource.Key.UPDATE_INFO_LAST_HIDDEN] = sharedPrefs.getLong(UPDATE_INFO_LAST_HIDDEN, 0L)
        }
        // The proxy identifier and unit lists follow the same decrypt-then-copy rule as the user's
        // own values.
        encryptUtil.decrypt(sharedPrefs.getString(PROXY_UUID))?.let {
            migrated[UserPreferenceDataSource.Key.PROXY_UUID] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(PROXY_HOME_UNITS))?.let {
            migrated[UserPreferenceDataSource.Key.PROXY_HOME_UNITS] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(PROXY_PARENT_UNITS))?.let {
            migrated[UserPreferenceDataSource.Key.PROXY_PARENT_UNITS] = it
        }
        encryptUtil.decrypt(sharedPrefs.getString(PROXY_LEADER_PARENT_UNITS))?.let {
            migrated[UserPreferenceDataSource.Key.PROXY_LEADER_PARENT_UNITS] = it
        }

        // Returns an immutable snapshot of the merged copy.
        return migrated.toPreferences()
    }
}
