/*
 * Bundles the settings screen's state as one StateFlow of SettingUiModel lists per section, plus
 * three callbacks that each take a single model subtype (Item, Switch or MissionLeader). A click
 * on an entry can then be handed to the matching callback.
 */
package org.valnoria.ldstools.ux.settings

import kotlinx.coroutines.flow.StateFlow

/**
 * Six of the twelve flows have nullable list types, so readers must check for null before using
 * those lists.
 */
data class SettingsUiState(
    val accountSettingsFlow: StateFlow<List<SettingUiModel>>,
    val displaySettingsFlow: StateFlow<List<SettingUiModel>>,
    val photoSettingsFlow: StateFlow<List<SettingUiModel>>,
    val calendarSettingsFlow: StateFlow<List<SettingUiModel>?>,
    val homeSettingsFlow: StateFlow<List<SettingUiModel>>,
    val callerIdSettingsFlow: StateFlow<List<SettingUiModel>>,
    val templeRecommendSettingsFlow: StateFlow<List<SettingUiModel>?>,
    val missionaryDirectorySettingsFlow: StateFlow<List<SettingUiModel>?>,
    val otherSettingsFlow: StateFlow<List<SettingUiModel>>,
    val additionalInfoSettingsFlow: StateFlow<List<SettingUiModel>?>,
    val devSettingsFlow: StateFlow<List<SettingUiModel>?>,
    val templeDevSettingsFlow: StateFlow<List<SettingUiModel>?>,
    val onItemClick: (SettingUiModel.Item) -> Unit,
    val onSwitchClick: (SettingUiModel.Switch) -> Unit,
    val onLeaderClick: (SettingUiModel.MissionLeader) -> Unit,
)
