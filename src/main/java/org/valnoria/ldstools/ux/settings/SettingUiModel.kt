/*
 * Defines the closed set of row kinds for a settings list as immutable data classes, so a `when`
 * over SettingUiModel can cover every case without an else branch; every row kind has its own
 * divider flag, defaulting to false.
 */
package org.valnoria.ldstools.ux.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface SettingUiModel {
    data class Header(
        val value: SettingHeader,
        val divider: Boolean = false,
    ) : SettingUiModel

    /**
     * Switch pairs a ToolsSetting with its checked state; value is typed Any? and left null unless
     * the caller sets it.
     */
    data class Switch(
        val setting: ToolsSetting,
        val checked: Boolean,
        val secondaryText: String? = null,
        @DrawableRes val startIcon: Int? = null,
        val enabled: Boolean = true,
        val value: Any? = null,
        val divider: Boolean = false,
    ) : SettingUiModel

    /**
     * Item can hold secondary text as a literal string, a string resource id, or both, and both
     * default to null.
     */
    data class Item(
        val setting: ToolsSetting,
        val secondaryText: String? = null,
        @StringRes val secondaryTextId: Int? = null,
        @DrawableRes val startIcon: Int? = null,
        val enabled: Boolean = true,
        val value: Any? = null,
        val divider: Boolean = false,
    ) : SettingUiModel

    data class Description(
        val header: SettingHeader,
        @StringRes val textId: Int,
        val divider: Boolean = false,
    ) : SettingUiModel

    /**
     * Unlike Switch and Item, MissionLeader holds no ToolsSetting, only plain strings and an
     * opt-in flag.
     */
    data class MissionLeader(
        val eraUuid: String,
        val leaderUuid: String,
        val missionLeaders: String,
        val missionInfo: String,
        val optedIn: Boolean,
        val divider: Boolean = false,
    ) : SettingUiModel
}
