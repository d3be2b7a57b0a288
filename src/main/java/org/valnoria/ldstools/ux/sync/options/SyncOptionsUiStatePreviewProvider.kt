/*
 * Supplies one preview state for the sync-options screen in which the auto-update and photo
 * toggles really change state. Two MutableStateFlows start at null and are then filled in init
 * with models whose toggle callbacks update those same flows. A preview that collects the flows
 * therefore sees each tap flip a flag. The values getter wraps both flows in a SyncOptionsUiState
 * with a no-op update click.
 */
package org.valnoria.ldstools.ux.sync.options

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.model.datastore.AutoUpdateData
import org.valnoria.ldstools.model.repository.tools.PhotoSettings
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateUiModel

class SyncOptionsUiStatePreviewProvider : PreviewParameterProvider<SyncOptionsUiState> {

    /**
     * Starts null because the model's callbacks must refer to this flow, so the flow has to exist
     * before the model that goes into it.
     */
    private val autoUpdateFlow = MutableStateFlow<AutoUpdateUiModel?>(null)
    private val photoSettingsFlow = MutableStateFlow<PhotoSettingsUiModel?>(null)

    init {
        autoUpdateFlow.value = AutoUpdateUiModel(
            AutoUpdateData(autoUpdateEnabled = false, wifiOnly = true),
            toggleAutoUpdate = {
                autoUpdateFlow.update {
                    // The ?: false fallback only applies when the flow holds null, and then
                    // it?.copy yields null as well, so update leaves the flow null rather than
                    // creating a model.
                    val autoUpdateEnabled = it?.data?.autoUpdateEnabled ?: false
                    it?.copy(
                        data = it.data.copy(autoUpdateEnabled = !autoUpdateEnabled)
                    )
                }
            },
            toggleWifiOnly = {
                autoUpdateFlow.update {
                    val wifiOnly = it?.data?.wifiOnly ?: false
                    it?.copy(
                        data = it.data.copy(wifiOnly = !wifiOnly)
                    )
                }
            },
        )

        photoSettingsFlow.value = PhotoSettingsUiModel(
            PhotoSettings(
                downloadDirectoryPhotos = true,
                downloadTemplePhotos = true,
            ),
            toggleDownloadDirectoryPhotos = {
                photoSettingsFlow.update {
                    // The photo toggles use the same null-preserving pattern as the auto-update
                    // toggles.
                    val downloadDirectoryPhotos = it?.settings?.downloadDirectoryPhotos ?: false
                    it?.copy(
                        settings = it.settings.copy(downloadDirectoryPhotos = !downloadDirectoryPhotos)
                    )
                }
            },
            toggleDownloadTemplePhotos = {
                photoSettingsFlow.update {
                    val downloadTemplePhotos = it?.settings?.downloadTemplePhotos ?: false
                    it?.copy(
                        settings = it.settings.copy(downloadTemplePhotos = !downloadTemplePhotos)
                    )
                }
            },
        )
    }

    override val values: Sequence<SyncOptionsUiState>
        get() = sequenceOf(
            SyncOptionsUiState(
                autoUpdateDataFlow = autoUpdateFlow,
                photoSettingsFlow = photoSettingsFlow,
                onUpdateClick = { },
            ),
        )
}
