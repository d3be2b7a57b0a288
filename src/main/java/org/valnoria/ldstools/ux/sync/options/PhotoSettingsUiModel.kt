/*
 * Pairs the current photo download settings with callbacks that each flip one of its two flags.
 */
package org.valnoria.ldstools.ux.sync.options

import org.valnoria.ldstools.model.repository.tools.PhotoSettings

data class PhotoSettingsUiModel(
    val settings: PhotoSettings,
    val toggleDownloadDirectoryPhotos: () -> Unit,
    val toggleDownloadTemplePhotos: () -> Unit,
)
