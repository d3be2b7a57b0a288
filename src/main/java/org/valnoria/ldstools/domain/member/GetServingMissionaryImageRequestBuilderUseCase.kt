/*
 * Produces a flow of profile image request builders for one serving missionary. It joins four
 * inputs: the cached photo reference for that missionary, the download-photos preference, the
 * proxy data and the proxy username. It rebuilds the builder whenever any input changes. The photo
 * URL comes from the configured base URL, and the maintenance flag is read again on every rebuild.
 */
package org.valnoria.ldstools.domain.member

import androidx.core.net.toFile
import kotlinx.coroutines.flow.combine
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.domain.missionary.GetServingMissionaryPhotoRefUseCase
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class GetServingMissionaryImageRequestBuilderUseCase(
    private val getServingMissionaryPhotoRefUseCase: GetServingMissionaryPhotoRefUseCase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
) {
    /**
     * combine waits until all four flows have emitted at least once. After that, a new emission
     * from any one of them produces a new builder. A null photo reference leaves both file
     * arguments null, while the URL is still built, so the builder has a remote address to fall
     * back on.
     */
    fun invoke(
        unitNumber: UnitNumber,
        missionaryUuid: String,
        forceRefresh: Boolean,
    ) =
        combine(
            getServingMissionaryPhotoRefUseCase.invoke(unitNumber, missionaryUuid, forceRefresh),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
            syncPreferenceDataSource.proxyDataFlow,
            devicePreferenceDataSource.proxyUsernameFlow,
        ) { file, downloadDirectoryPhotos, proxyData, proxyUsername ->
            ProfileImageRequestBuilder(
                currentFile = file?.toFile(),
                url = getServingMissionaryUrl(missionaryUuid),
                downloadDirectoryFile = file?.toFile(),
                downloadDirectoryPhotos = downloadDirectoryPhotos,
                isMaintenance = toolsConfig.isPhotosInMaintenance(),
                proxyData = proxyData,
                proxyUsername = proxyUsername,
            )
        }

    // Empty when the configured base URL cannot be parsed
    private fun getServingMissionaryUrl(missionaryUuid: String): String =
        toolsConfig.toolsBaseUrl().toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegments("v5/missionaries/serving")
            ?.addPathSegment(missionaryUuid)
            ?.addPathSegment("photo")
            ?.build()
            ?.toString()
            ?: ""
}
