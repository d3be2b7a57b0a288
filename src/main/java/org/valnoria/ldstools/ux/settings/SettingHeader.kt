/*
 * Lists the settings section headers, each tied to one string resource id.
 */
package org.valnoria.ldstools.ux.settings

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * StringRes lets lint flag any textId that is not a string resource id.
 */
enum class SettingHeader(@StringRes val textId: Int) {
    ACCOUNT(R.string.account),
    CALENDAR(R.string.calendar),
    DISPLAY(R.string.display),
    MISSION_LEADER(R.string.mission_leader_access),
    PHOTO(R.string.photos),
    TEMPLE_RECOMMEND(R.string.pref_temple_recommend_expiration_reminder_settings),
    ADDITIONAL_INFO(R.string.about_additional_settings),
    DEV(R.string.dev_settings),
    THEME(R.string.pref_theme),
    DEV_TEMPLE(R.string.temple_dev_settings),
    HOME_SCREEN(R.string.home_screen),
}
