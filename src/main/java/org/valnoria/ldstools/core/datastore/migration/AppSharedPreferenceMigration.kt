/*
 * Names twenty-three legacy preference keys as private string constants and makes them public only
 * through the KEYS set, so outside code sees the names as one collection. Nothing here reads or
 * writes storage; the set holds plain strings that have to equal the stored key names exactly.
 */
package org.valnoria.ldstools.core.datastore.migration

object AppSharedPreferenceMigration {
    /**
     * Each value is the literal stored key and matching is case-sensitive, so mixed styles such as
     * PREF_LAST_INSTALLED_APP_VERSION in upper case beside enable_caller_id in lower case have to
     * stay exactly as written; changing a value makes it name a different entry.
     */
    private const val PREF_CALLER_ID_ENABLED = "enable_caller_id"
    private const val PREF_SHOW_ALTERNATIVE_CALLER_ID = "pref_show_caller_id_alternative"
    private const val PREF_DEFAULT_DIRECTORY_LIST = "default_directory_list"
    private const val PREF_ADDITIONAL_UNIT_SORT_ORDER = "additional_unit_sort_order"
    private const val PREF_LAST_INSTALLED_APP_VERSION = "PREF_LAST_INSTALLED_APP_VERSION"
    private const val PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION =
        "pref_last_viewed_welcome_tips_app_version"
    private const val PREF_LAST_UPDATE_CHECK_TS = "last_update_check"
    private const val PREF_GOOGLE_PLAY_REMINDER_TIMESTAMP = "google_play_reminder_timestamp"
    private const val PREF_CALLER_ID_NOTIFICATIONS_ENABLED = "enable_caller_id_notifications"
    private const val PREF_CALLER_ID_IGNORE_CONTACTS = "caller_id_ignore_contacts"
    private const val PREF_DEV_IGNORE_WHATS_NEW = "dev_ignore_whats_new"

    private const val PREF_MEMBER_MOVED_IN_SORT_TYPE = "member_moved_in_sort_type"
    /**
     * The constant name and its value differ here: the value carries a _2 suffix, so a search for
     * this key in stored data has to use dev_log_analytics_2.
     */
    private const val PREF_LOG_ANALYTICS = "dev_log_analytics_2"
    private const val PREF_LOG_ANALYTICS_INCREASE_DISPLAY_TIME =
        "dev_log_analytics_increase_display_time"
    private const val PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION = "last_profile_update_prompt"
    private const val PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS =
        "minutes_between_update_profile_prompts"
    private const val PREF_USER_AWARE_OF_MISSIONARY_REFERRALS =
        "user_aware_of_missionary_referrals"
    private const val PREF_USER_AWARE_OF_QUARTERLY_REPORT = "user_aware_of_quarterly_report"
    private const val PREF_NEEDS_OPTION_TWO_PROMPT = "needs_option_two_prompt"
    private const val PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO = "has_been_prompted_for_option_two"
    private const val PREF_DOWNLOAD_THUMBNAILS = "download_thumbnails"
    private const val PREF_APP_INSTANCE_ID = "pref_app_instance_id"
    private const val PREF_USER_LEARNED_DRAWER = "PREF_USER_LEARNED_DRAWER"

    /**
     * Holds all twenty-three constants above, each string distinct, so the set has 23 elements; a
     * constant added to this object but left out of this list stays private and unreachable from
     * outside.
     */
    val KEYS = setOf(
        PREF_DEFAULT_DIRECTORY_LIST,
        PREF_USER_LEARNED_DRAWER,
        PREF_GOOGLE_PLAY_REMINDER_TIMESTAMP,
        PREF_MEMBER_MOVED_IN_SORT_TYPE,
        PREF_CALLER_ID_ENABLED,
        PREF_LAST_UPDATE_CHECK_TS,
        PREF_USER_AWARE_OF_QUARTERLY_REPORT,
        PREF_ADDITIONAL_UNIT_SORT_ORDER,
        PREF_HAS_BEEN_PROMPTED_FOR_OPTION_TWO,
        PREF_NEEDS_OPTION_TWO_PROMPT,
        PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION,
        PREF_LAST_INSTALLED_APP_VERSION,
        PREF_LOG_ANALYTICS,
        PREF_APP_INSTANCE_ID,
        PREF_SHOW_ALTERNATIVE_CALLER_ID,
        PREF_DEV_IGNORE_WHATS_NEW,
        PREF_USER_AWARE_OF_MISSIONARY_REFERRALS,
        PREF_CALLER_ID_IGNORE_CONTACTS,
        PREF_CALLER_ID_NOTIFICATIONS_ENABLED,
        PREF_LAST_PROFILE_UPDATE_OR_SUPPRESSION,
        PREF_DOWNLOAD_THUMBNAILS,
        PREF_MINUTES_BETWEEN_UPDATE_PROFILE_PROMPTS,
        PREF_LOG_ANALYTICS_INCREASE_DISPLAY_TIME,
    )
}
