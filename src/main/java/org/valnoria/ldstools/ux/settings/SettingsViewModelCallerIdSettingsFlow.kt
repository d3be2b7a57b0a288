package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.CallerIdSettings

internal class SettingsViewModelCallerIdSettingsFlow() {
    /**
     * Always exactly one switch row, whose text is marked to render as a link.
     */
    suspend operator fun invoke(settings: CallerIdSettings) = listOf(
        SettingUiModel.Switch(
            setting = ToolsSetting.CallerId.Enabled,
            checked = settings.enabled,
            linkText = true,
        ),
    )
}
