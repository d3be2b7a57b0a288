/*
 * Builds the developer section of the settings list from optional dev settings. It adds a dev
 * header with divider set, maintenance switches, a proxy row, reset actions and an app info row,
 * then a theme header with its own rows. A null input yields an empty list.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.DevSettings

internal class SettingsViewModelDevSettingsFlow() {
    suspend operator fun invoke(settings: DevSettings?) = buildList {
        // No dev settings means the dev section is hidden
        if (settings != null) {
            add(SettingUiModel.Header(SettingHeader.DEV, divider = true))
            // Each maintenance switch takes its checked state from the matching DevSettings flag,
            // and rows appear in the order they are added here.
            add(SettingUiModel.Switch(ToolsSetting.Dev.MaintenanceMode, checked = settings.maintenanceMode))
            add(SettingUiModel.Switch(ToolsSetting.Dev.FilesMaintenanceMode, checked = settings.filesMaintenanceMode))
            add(SettingUiModel.Switch(ToolsSetting.Dev.PhotoMaintenanceMode, checked = settings.photoMaintenanceMode))
            add(SettingUiModel.Switch(ToolsSetting.Dev.FinanceMaintenanceMode, checked = settings.financeMaintenanceMode))
            add(SettingUiModel.Switch(ToolsSetting.Dev.ExpenseMaintenanceMode, checked = settings.expenseMaintenanceMode))
            add(SettingUiModel.Switch(ToolsSetting.Dev.CalendarMaintenanceMode, checked = settings.calendarMaintenanceMode))
            // The proxy username is passed both as the visible secondary text and as the item's
            // value.
            add(SettingUiModel.Item(ToolsSetting.Dev.ProxyUsername, secondaryText = settings.proxyUsername, value = settings.proxyUsername))
            // These action items carry no value or secondary text, so only their setting
            // identifies them.
            add(SettingUiModel.Item(ToolsSetting.Dev.ResetWhatsNew))
            add(SettingUiModel.Item(ToolsSetting.Dev.ResetVisibilityOnboarding))
            add(SettingUiModel.Item(ToolsSetting.Dev.ResetUserGuides))
            add(SettingUiModel.Item(ToolsSetting.Dev.ResetReminders))
            add(SettingUiModel.Item(ToolsSetting.Dev.AppInfo))

            // This header only appears when dev settings exist because it sits inside the same
            // null check.
            add(SettingUiModel.Header(SettingHeader.THEME, divider = true))
            add(SettingUiModel.Switch(ToolsSetting.DevTheme.OverrideNetwork, checked = settings.themeData.overrideNetwork))
            // The palette row shows the colors' name as text but keeps the colors object itself as
            // the value.
            add(
                SettingUiModel.Item(
                    ToolsSetting.DevTheme.Palette,
                    secondaryText = settings.themeData.colors.name,
                    value = settings.themeData.colors,
                ),
            )
            add(SettingUiModel.Item(ToolsSetting.DevTheme.TileColors))
        }
    }
}
