/*
 * Maps caller ID settings to a list holding the caller ID switch, whose checked state is copied
 * from settings.enabled.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.CallerIdSettings

internal class SettingsViewModelCallerIdSettingsFlow() {
    /**
     * Always exactly one switch row.
     */
    suspend operator fun invoke(settings: CallerIdSettings) = listOf(
        SettingUiModel.Switch(
            setting = ToolsSetting.CallerId.Enabled,
            checked = settings.enabled,
        ),
    )
}
