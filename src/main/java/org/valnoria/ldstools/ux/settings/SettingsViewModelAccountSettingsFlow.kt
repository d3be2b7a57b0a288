/*
 * Turns account settings into the account section of the settings list: an account header, then
 * sign-out and change-PIN items, or an empty list when hasCredentials is false.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.AccountSettings

internal class SettingsViewModelAccountSettingsFlow() {
    suspend operator fun invoke(settings: AccountSettings): List<SettingUiModel> =
        buildList {
            // Account settings are only shown once the user has signed in
            if (settings.hasCredentials) {
                add(SettingUiModel.Header(SettingHeader.ACCOUNT))
                add(SettingUiModel.Item(ToolsSetting.Account.SignOut))
                add(SettingUiModel.Item(ToolsSetting.Account.ChangePin))
            }
        }
}
