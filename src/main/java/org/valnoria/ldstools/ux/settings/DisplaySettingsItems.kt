package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.Theme

/**
 * Builds the display section: a header followed by the theme item.
 */
fun displaySettingsItems(theme: Theme): List<SettingUiModel> {
    // Order matters: the header comes first, and the item's summary uses the theme's displayId
    // while the Theme itself travels as its value.
    return listOf(
        SettingUiModel.Header(SettingHeader.DISPLAY, true),
        SettingUiModel.Item(
            setting = ToolsSetting.Display.Theme,
            secondaryTextId = theme.displayId,
            value = theme,
        ),
    )
}
