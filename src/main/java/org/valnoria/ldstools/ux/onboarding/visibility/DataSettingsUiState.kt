/*
 * Bundles the photo-setting list flow and the auto-update settings flow into one screen state.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.ux.autoupdate.AutoUpdateUiModel

data class DataSettingsUiState(
    val photoSettingsFlow: StateFlow<List<PhotoSetting>>,
    val autoUpdateSettingsFlow: StateFlow<AutoUpdateUiModel>,
)
