/*
 * Copies the app's older SharedPreferences values into a DataStore Preferences snapshot. KEYS
 * collects the legacy key names. migrateSharedPreferences starts from the current DataStore
 * contents and writes a value only when the legacy store actually has one, so nothing is invented
 * for users who never set a key. Each legacy key is rewritten under a Key from
 * AppPreferenceDataSource, and several of those keys carry different names, such as the
 * quarterly-report flag becoming USER_AWARE_OF_NEW_REPORT.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource.Key

object AppSharedPreferenceMigration {

    /**
     * Lookups match these key strings exactly, including case, so changing any of them would leave
     * the stored value behind.
     */
    private const val PREF_USER_LEARNED_DRAWER = "PREF_USER_LEARNED_DRAWER"
    private const val PREF_LAST_GOOGLE_PLAY_REMINDER = "google_play_reminder_timestamp"
    private const val PREF_CALLER_ID_ENABLED = "enable_caller_id"
    private const val PREF_LAST_UPDATE_CHECK_TS = "last_update_check"
    private const val PREF_USER_AWARE_OF_QUARTERLY_REPORT = "user_aware_of_quarterly_report"
    private const val PREF_ADDITIONAL_UNIT_SORT_ORDER = "additional_unit_sort_order"
    private const val PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO = "has_been_prompted_for_option_two"
    private const val PREF_NEEDS_OPTION_TWO_PROMPT = "needs_option_two_prompt"
    private const val PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION = "pref_last_viewed_welcome_tips_app_version"
    private const val PREF_CALLER_ID_IGNORE_CONTACTS = "caller_id_ignore_contacts"
    private const val PREF_CALLER_ID_NOTIFICATIONS_ENABLED = "enable_caller_id_notifications"
    private const val PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS = "minutes_between_update_profile_prompts"
    private const val PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION = "last_profile_update_prompt"
    private const val PREF_USER_AWARE_OF_MISSIONARY_REFERRALS = "user_aware_of_missionary_referrals"
    private const val PREF_DOWNLOAD_THUMBNAILS = "download_thumbnails"
    private const val PREF_MEMBER_MOVED_IN_SORT_TYPE = "member_moved_in_sort_type"
    private const val PREF_APP_INSTANCE_ID = "pref_app_instance_id"
    private const val PREF_LOG_ANALYTICS = "dev_log_analytics_2"
    private const val PREF_LAST_INSTALLED_APP_VERSION = "PREF_LAST_INSTALLED_APP_VERSION"
    private const val PREF_DEV_IGNORE_WHATS_NEW = "dev_ignore_whats_new"
    private const val PREF_DEFAULT_DIRECTORY_LIST = "default_directory_list"
    private const val PREF_LOG_ANALYTICS_INCREASE_DISPLAY_TIME = "dev_log_analytics_increase_display_time"
    private const val PREF_SHOW_ALTERNATIVE_CALLER_ID = "pref_show_caller_id_alternative"

    /**
     * Holds every legacy name declared above, while migrateSharedPreferences copies only a subset
     * of them.
     */
    val KEYS = setOf(
        PREF_USER_LEARNED_DRAWER,
        PREF_LAST_GOOGLE_PLAY_REMINDER,
        PREF_CALLER_ID_ENABLED,
        PREF_LAST_UPDATE_CHECK_TS,
        PREF_USER_AWARE_OF_QUARTERLY_REPORT,
        PREF_ADDITIONAL_UNIT_SORT_ORDER,
        PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO,
        PREF_NEEDS_OPTION_TWO_PROMPT,
        PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION,
        PREF_CALLER_ID_IGNORE_CONTACTS,
        PREF_CALLER_ID_NOTIFICATIONS_ENABLED,
        PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS,
        PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION,
        PREF_USER_AWARE_OF_MISSIONARY_REFERRALS,
        PREF_DOWNLOAD_THUMBNAILS,
        PREF_MEMBER_MOVED_IN_SORT_TYPE,
        PREF_APP_INSTANCE_ID,
        PREF_LOG_ANALYTICS,
        PREF_LAST_INSTALLED_APP_VERSION,
        PREF_DEV_IGNORE_WHATS_NEW,
        PREF_DEFAULT_DIRECTORY_LIST,
        PREF_LOG_ANALYTICS_INCREASE_DISPLAY_TIME,
        PREF_SHOW_ALTERNATIVE_CALLER_ID,
    )

    /**
     * Returns a new Preferences and leaves currentData unchanged. When a legacy key is present,
     * its value replaces whatever currentData held under the matching Key, and other entries in
     * currentData carry over as they were.
     */
    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        // Produces a mutable copy that the apply block edits, and toPreferences then turns it back
        // into an immutable snapshot.
        return currentData.toMutablePreferences()
            .apply {
                // The typed getters need a default, so the contains guard keeps an absent key from
                // being written as the default. Without it, a user who never saw the drawer would
                // get false stored, which cannot be told apart from a real false.
                if (sharedPrefs.contains(PREF_USER_LEARNED_DRAWER))
                    set(Key.USER_LEARNED_DRAWER, sharedPrefs.getBoolean(PREF_USER_LEARNED_DRAWER, false))
                if (sharedPrefs.contains(PREF_LAST_GOOGLE_PLAY_REMINDER))
                    set(Key.LAST_GOOGLE_PLAY_REMINDER, sharedPrefs.getLong(PREF_LAST_GOOGLE_PLAY_REMINDER, 0))
                if (sharedPrefs.contains(PREF_CALLER_ID_ENABLED))
                    set(Key.CALLER_ID_ENABLED, sharedPrefs.getBoolean(PREF_CALLER_ID_ENABLED, true))
                if (sharedPrefs.contains(PREF_LAST_UPDATE_CHECK_TS))
                    set(Key.LAST_UPDATE_CHECK, sharedPrefs.getLong(PREF_LAST_UPDATE_CHECK_TS, 0))
                if (sharedPrefs.contains(PREF_USER_AWARE_OF_QUARTERLY_REPORT))
                    set(Key.USER_AWARE_OF_NEW_REPORT, sharedPrefs.getBoolean(PREF_USER_AWARE_OF_QUARTERLY_REPORT, false))
                // The sort order is stored as the Int prefsValue of SortOrder rather than the
                // enum, and it lands under a key with a different name.
                if (sharedPrefs.contains(PREF_ADDITIONAL_UNIT_SORT_ORDER))
                    set(Key.RECENT_PROXY_UNIT_SORT_ORDER, sharedPrefs.getInt(PREF_ADDITIONAL_UNIT_SORT_ORDER, SortOrder.NEWEST.prefsValue))
                // String reads need no contains guard, because getString returns null for an
                // absent key and the safe call then skips the set.
                sharedPrefs.getString(PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION)?.let { set(Key.LAST_VIEWED_TIPS_VERSION, it) }
                // Copies the stored Int as is, so a stored 0 and an absent key stay distinct
                // thanks to the guard.
                if (sharedPrefs.contains(PREF_LAST_INSTALLED_APP_VERSION))
                    set(Key.LAST_INSTALLED_APP_VERSION, sharedPrefs.getInt(PREF_LAST_INSTALLED_APP_VERSION, 0))
            }
            .toPreferences()
    }
}
