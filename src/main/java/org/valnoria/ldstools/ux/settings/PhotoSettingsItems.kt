package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.model.repository.tools.PhotoSettings

/**
 * Builds the photo section: a header followed by the directory and temple photo download switches.
 */
fun photoSettingsItems(settings: PhotoSettings): List<SettingUiModel> {
    // List order is display order: the header precedes the switches, and each switch's checked
    // state comes straight from the matching PhotoSettings flag.
    return listOf(
        SettingUiModel.Header(SettingHeader.PHOTO, true),
        SettingUiModel.Switch(ToolsSetting.Photos.DownloadDirectoryPhotos, settings.downloadDirectoryPhotos),
        SettingUiModel.Switch(ToolsSetting.Photos.DownloadOtherPhotos, settings.downloadTemplePhotos),
    )
}
