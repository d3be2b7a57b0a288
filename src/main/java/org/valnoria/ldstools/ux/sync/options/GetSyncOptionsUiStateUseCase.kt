/*
 * Builds the sync options screen state from the auto-update and photo settings repositories. Each
 * emitted settings value is paired with the repository functions that toggle it. The resulting
 * flows are tied to the caller's scope, so they stop when that scope ends. The update action
 * schedules an expedited sync that refreshes data, and then passes a sync intent to the navigate
 * callback.
 */
package org.valnoria.ldstools.ux.sync.options

import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.sync.AutoUpdateRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateUiModel
import org.valnoria.mobile.ext.stateInDefault

class GetSyncOptionsUiStateUseCase @Inject constructor(
    private val autoUpdateRepository: AutoUpdateRepository,
    private val settingsRepository: SettingsRepository,
    private val securityManager: SecurityManager,
) {

    /**
     * mapLatest cancels an unfinished transform when newer settings arrive. The null passed to
     * stateInDefault is the starting value until the repositories emit.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (Intent) -> Unit,
    ) = SyncOptionsUiState(
        autoUpdateDataFlow = autoUpdateRepository.autoUpdateDataFlow
            .mapLatest { autoUpdateData ->
                AutoUpdateUiModel(
                    data = autoUpdateData,
                    toggleAutoUpdate = autoUpdateRepository::toggleAutoUpdateAsync,
                    toggleWifiOnly = autoUpdateRepository::toggleWifiOnlyAsync,
                )
            }.stateInDefault(coroutineScope, null),
        photoSettingsFlow = settingsRepository.photoSettingsFlow
            .mapLatest { photoSettings ->
                PhotoSettingsUiModel(
                    settings = photoSettings,
                    toggleDownloadDirectoryPhotos = settingsRepository::toggleDownloadDirectoryPhotosAsync,
                    toggleDownloadTemplePhotos = settingsRepository::toggleDownloadTemplePhotosAsync,
                )
            }.stateInDefault(coroutineScope, null),
        onUpdateClick = { context ->
            securityManager.scheduleSync(refreshData = true, expedited = true)
            navigate(InternalIntents.getSyncIntent(context, true))
        },
    )
}
