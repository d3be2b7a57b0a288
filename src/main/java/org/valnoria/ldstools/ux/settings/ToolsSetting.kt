/*
 * Each setting is a singleton that carries an Android string resource id for its label and an
 * optional resource id for secondary text. Settings are grouped into nested sealed subclasses, and
 * each group defaults secondaryTextId to null, so only entries that pass a second id have
 * secondary text. Because the hierarchy is sealed, a `when` over ToolsSetting or over one group
 * can be exhaustive, and adding an entry makes every such exhaustive `when` handle it. Entries are
 * objects, so each comparison matches one shared instance.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.R

/**
 * Defines setting types along with their labels
 */
sealed class ToolsSetting(
    val label: Int,
    val secondaryTextId: Int?
) {

    /** Home settings */
    sealed class Home(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Passes only a label, so secondaryTextId falls back to the group's null default.
         */
        object TileSize : Home(R.string.tile_size)
    }

    /** Other settings */
    sealed class Other(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Passes both ids, so this entry has secondary text under its label.
         */
        object RefreshData : Other(R.string.refresh_data, R.string.refresh_data_description)
    }

    /** Additional info settings */
    sealed class AdditionalInfo(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Both entries in this group pass only a label and have null secondary text.
         */
        object About : AdditionalInfo(R.string.about_title)
        object FeaturedApps : AdditionalInfo(R.string.about_featured_apps)
    }

    /** Account settings */
    sealed class Account(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Carries a summary id as secondary text, while ChangePin below passes only a label.
         */
        object SignOut : Account(R.string.pref_reset_data, R.string.pref_reset_data_summary)
        object ChangePin : Account(R.string.pin_preference_description_change)
    }

    /** Photo settings */
    sealed class Photos(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Both photo entries pass a description id, so each has secondary text.
         */
        object DownloadDirectoryPhotos :
            Photos(R.string.member_photos, R.string.member_photos_description)

        object DownloadOtherPhotos :
            Photos(R.string.other_photos, R.string.other_photos_description)
    }

    /** Display settings */
    sealed class Display(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Label only; secondaryTextId stays null.
         */
        object Theme : Display(R.string.pref_theme)
    }

    /** Caller ID settings */
    sealed class CallerId(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * The trailing comma after the second argument is allowed in Kotlin argument lists and
         * does not change the call.
         */
        object Enabled : CallerId(
            R.string.pref_enable_caller_id_setting,
            R.string.pref_enable_caller_id_setting_description,
        )
    }

    /** Temple recommend settings */
    sealed class TempleRecommend(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Label only, taking the group's null default for secondary text.
         */
        object ShowReminder :
            TempleRecommend(R.string.pref_show_temple_recommend_expiration_reminder)
    }

    /** Calendar settings */
    sealed class Calendar(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Label only; secondaryTextId is null.
         */
        object MonthsToShow : Calendar(R.string.pref_calendar_months_title)
    }

    /** Developer settings */
    sealed class Dev(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Dev entries are data objects, so their generated toString returns the bare name, for
         * example "AppInfo", and equals and hashCode are generated. Plain objects in the other
         * groups keep the default toString.
         */
        data object AppInfo : Dev(R.string.app_info)
        data object ProxyUsername : Dev(R.string.proxy_username)
        data object ResetReminders : Dev(R.string.reset_reminders)
        data object ResetWhatsNew : Dev(R.string.reset_whats_new)
        data object ResetUserGuides : Dev(R.string.reset_user_guides)
        data object ResetVisibilityOnboarding : Dev(R.string.reset_visibility_onboarding)
        /**
         * This entry and each of the feature maintenance-mode entries below pass a summary id, so
         * they have secondary text. The other Dev entries pass only a label.
         */
        data object MaintenanceMode :
            Dev(R.string.maintenance_mode, R.string.maintenance_mode_summary)

        data object CalendarMaintenanceMode :
            Dev(R.string.calendar_maintenance_mode, R.string.calendar_maintenance_mode_summary)

        data object ExpenseMaintenanceMode :
            Dev(R.string.expense_maintenance_mode, R.string.expense_maintenance_mode_summary)

        data object PhotoMaintenanceMode :
            Dev(R.string.photo_maintenance_mode, R.string.photo_maintenance_mode_summary)

        data object FinanceMaintenanceMode :
            Dev(R.string.finance_maintenance_mode, R.string.finance_maintenance_mode_summary)

        data object FilesMaintenanceMode :
            Dev(R.string.files_maintenance_mode, R.string.files_maintenance_mode_summary)
    }

    /** Temple developer settings */
    sealed class DevTemple(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * DevTemple entries are plain objects rather than data objects, and every entry passes
         * only a label.
         */
        object ResetExpiringRecommendNotification :
            DevTemple(R.string.dev_reset_recommend_expiration_notification)

        object RecommendExpiration : DevTemple(R.string.dev_temple_recommend_expiration)
        object RecommendStatus : DevTemple(R.string.dev_temple_recommend_status)
        object RecommendSigned : DevTemple(R.string.dev_temple_recommend_signed)
        object RecommendType : DevTemple(R.string.dev_temple_recommend_type)
        object Reset :
            DevTemple(R.string.reset_temple_dev_prefs)
    }

    /** Theme developer settings */
    sealed class DevTheme(
        label: Int,
        secondaryTextId: Int? = null
    ) : ToolsSetting(label, secondaryTextId) {
        /**
         * Every theme developer entry passes only a label, so each has null secondary text.
         */
        object Palette : DevTheme(R.string.palette)
        object OverrideNetwork : DevTheme(R.string.override_network_theme)
        object TileColors :
            DevTheme(R.string.custom_home_screen_colors)
    }
}
