/*
 * Copies a user's legacy SharedPreferences values into a DataStore Preferences snapshot,
 * decrypting most of them on the way. migrateSharedPreferences starts from a mutable copy of the
 * current DataStore data. It runs the user-info step, then the top-level keys, then the proxy
 * step, and returns an immutable copy. The private decrypt helpers read the stored string, pass it
 * through one shared EncryptUtil and call back only when a usable value results. So an absent or
 * unparseable entry leaves the existing DataStore value as it was. The legacy PIN and fingerprint
 * flags are merged into one expanded-access key.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key
import org.valnoria.mobile.util.EncryptUtil

object UserSharedPreferenceMigration {

    private const val UUID = "UUID"
    private const val USERNAME = "USERNAME"
    private const val ACCOUNT_ID = "ACCOUNT_ID"
    private const val INDIVIDUAL_ID = "INDIVIDUAL_ID"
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
    private const val LAST_NOTIFICATION_SHOWN = "lastNotificationShownTime"
    private const val CQA_OFFLINE_MESSAGE_SHOWN = "classQuorumAttendanceOfflineMessageShown"
    private const val USER_AWARE_OF_MISSION_REFERRALS = "isUserAwareOfMissionaryReferrals"

    private const val APP_INSTANCE_ID = "APP_INSTANCE_ID"
    private const val TEMPLE_RECOMMEND_REMINDER_ENABLED = "TEMPLE_RECOMMEND_REMINDER_ENABLED"
    private const val TEMPLE_RECOMMEND_REMINDER_WEEKS = "TEMPLE_RECOMMEND_REMINDER_WEEKS"
    private const val PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION = "PREVIOUS_TEMPLE_RECOMMEND_EXPIRATION"
    private const val TEMPLE_RECOMMEND_SNOOZE_EXPIRATION = "TEMPLE_RECOMMEND_SNOOZE_EXPIRATION"
    private const val USER_AWARE_TEMPLE_RECOMMEND_REMINDER = "USER_AWARE_TEMPLE_RECOMMEND_REMINDER"

    /**
     * All legacy key names in one public set, while each individual name stays private to this
     * object.
     */
    val KEYS = setOf(
        UUID,
        USERNAME,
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
     * A single instance, created once with the object, serves every decrypt helper below.
     */
    private val encryptUtil = EncryptUtil()

    /**
     * Values already in currentData survive unless a legacy entry overwrites them. Each write
     * happens only when the legacy value exists and decodes, so running this against an empty
     * SharedPreferencesView returns the current data unchanged.
     */
    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        val mutablePrefs = currentData.toMutablePreferences()

        migrateUserInfo(sharedPrefs, mutablePrefs)

        sharedPrefs.decryptString(APP_INSTANCE_ID) { mutablePrefs[Key.APP_INSTANCE_ID] = it }

        // The legacy unit id moves to a key named CURRENT_UNIT_NUMBER. The decrypted text must
        // parse as a Long: "12345" becomes 12345L, and "abc" writes nothing.
        sharedPrefs.decryptLong(CURRENT_UNIT_ID) { mutablePrefs[Key.CURRENT_UNIT_NUMBER] = it }
        // This entry and the next one are stored as plain text and copied without decryption. A
        // null from getString leaves the DataStore key untouched.
        sharedPrefs.getString(DRAWER_ENTRY)?.let { mutablePrefs[Key.DRAWER_ENTRY] = it }
        sharedPrefs.getString(CQA_OFFLINE_MESSAGE_SHOWN)?.let { mutablePrefs[Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN] = it }
        // The contains check is needed because getLong falls back to 0L. Without it, a missing
        // entry would write a timestamp of 0 instead of leaving the key unset.
        if (sharedPrefs.contains(UPDATE_INFO_LAST_HIDDEN)) {
            mutablePrefs[Key.UPDATE_INFO_LAST_HIDDEN] = sharedPrefs.getLong(UPDATE_INFO_LAST_HIDDEN, 0L)
        }
        migrateProxyInfo(sharedPrefs, mutablePrefs)
        return mutablePrefs.toPreferences()
    }

    /**
     * Copies identity, unit, language, temple and role fields one key at a time. Each field is
     * decoded by the helper matching its target type.
     */
    private fun migrateUserInfo(sharedPrefs: SharedPreferencesView, mutablePrefs: MutablePreferences) {
        sharedPrefs.decryptString(UUID) { mutablePrefs[Key.UUID] = it }
        sharedPrefs.decryptString(USERNAME) { mutablePrefs[Key.USERNAME] = it }
        sharedPrefs.decryptLong(ACCOUNT_ID) { mutablePrefs[Key.ACCOUNT_ID] = it }
        sharedPrefs.decryptLong(INDIVIDUAL_ID) { mutablePrefs[Key.INDIVIDUAL_ID] = it }
        sharedPrefs.decryptString(HOME_UNITS) { mutablePrefs[Key.HOME_UNITS] = it }
        sharedPrefs.decryptString(PARENT_UNITS) { mutablePrefs[Key.PARENT_UNITS] = it }
        sharedPrefs.decryptString(LEADER_PARENT_UNITS) { mutablePrefs[Key.LEADER_PARENT_UNITS] = it }
        sharedPrefs.decryptString(PREFERRED_NAME) { mutablePrefs[Key.PREFERRED_NAME] = it }
        sharedPrefs.decryptString(PREFERRED_LANG) { mutablePrefs[Key.PREFERRED_LANG] = it }
        sharedPrefs.decryptString(ASSIGNED_TEMPLES) { mutablePrefs[Key.ASSIGNED_TEMPLES] = it }
        sharedPrefs.decryptString(NEAREST_TEMPLES) { mutablePrefs[Key.NEAREST_TEMPLES] = it }
        sharedPrefs.decryptBoolean(DEVELOPER) { mutablePrefs[Key.DEVELOPER] = it }
        sharedPrefs.decryptBoolean(PROXY_USER) { mutablePrefs[Key.PROXY_USER] = it }
        sharedPrefs.decryptBoolean(PROXY_UNIT) { mutablePrefs[Key.PROXY_UNIT] = it }
        sharedPrefs.decryptBoolean(PROXY_EDIT) { mutablePrefs[Key.PROXY_EDIT] = it }

        // Legacy PIN and fingerprint requirements collapse into a single expanded access flag
        var fingerprintRequired: Boolean? = null
        var pinRequired: Boolean? = null
        sharedPrefs.decryptBoolean(PIN_REQUIRED) { pinRequired = it }
        sharedPrefs.decryptBoolean(FINGERPRINT_REQUIRED) { fingerprintRequired = it }
        // The flag is written only when at least one legacy value decoded, and it is true if
        // either one is true. For example, PIN false with fingerprint absent gives false. PIN
        // absent with fingerprint true gives true. Both absent leaves the key unset.
        if (fingerprintRequired != null || pinRequired != null) {
            mutablePrefs[Key.EXPANDED_ACCESS] = fingerprintRequired == true || pinRequired == true
        }
    }

    /**
     * Copies the proxy user's id and unit lists with the same string decryption as the user's own
     * fields.
     */
    private fun migrateProxyInfo(sharedPrefs: SharedPreferencesView, mutablePrefs: MutablePreferences) {
        sharedPrefs.decryptString(PROXY_UUID) { mutablePrefs[Key.PROXY_UUID] = it }
        sharedPrefs.decryptString(PROXY_HOME_UNITS) { mutablePrefs[Key.PROXY_HOME_UNITS] = it }
        sharedPrefs.decryptString(PROXY_PARENT_UNITS) { mutablePrefs[Key.PROXY_PARENT_UNITS] = it }
        sharedPrefs.decryptString(PROXY_LEADER_PARENT_UNITS) { mutablePrefs[Key.PROXY_LEADER_PARENT_UNITS] = it }
    }

    /**
     * getString may yield null for a missing key; the callback runs only when decrypt returns a
     * non-null string.
     */
    private fun SharedPreferencesView.decryptString(key: String, onValue: (String) -> Unit) {
        encryptUtil.decrypt(getString(key))?.let { onValue(it) }
    }

    private fun SharedPreferencesView.decryptLong(key: String, onValue: (Long) -> Unit) {
        // The decrypted text is parsed with toLongOrNull, so "42" delivers 42L, while empty or
        // non-numeric text is dropped silently.
        encryptUtil.decrypt(getString(key))?.toLongOrNull()?.let { onValue(it) }
    }

    private fun SharedPreferencesView.decryptBoolean(key: String, onValue: (Boolean) -> Unit) {
        // A null decrypt result returns early without calling onValue.
        val value = encryptUtil.decrypt(getString(key)) ?: return
        // Only "true" or "false", in any letter case, reach the callback: "TRUE" delivers true,
        // while "yes" or "1" deliver nothing.
        when {
            value.equals("true", ignoreCase = true) -> { onValue(true) }
            value.equals("false", ignoreCase = true) -> { onValue(false) }
        }
    }
}
