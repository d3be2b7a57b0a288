/*
 * Builds a stream of image-request settings for an assigned missionary by joining the cached photo
 * reference with three preference flows. On each emission, the lambda rebuilds the server URL,
 * reads the maintenance flag and packs everything into a new ProfileImageRequestBuilder.
 */
package org.valnoria.ldstools.domain.member

import androidx.core.net.toFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.domain.missionary.GetAssignedMissionaryPhotoRefUseCase
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class GetAssignedMissionaryImageRequestBuilderUseCase(
    private val getAssignedMissionaryPhotoRefUseCase: GetAssignedMissionaryPhotoRefUseCase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
) {
    /**
     * combine emits only after all four flows have produced a value, then again on any later
     * change. proxy reaches only the photo-ref lookup, not the URL.
     */
    operator fun invoke(missionaryUuid: String, proxy: Boolean): Flow<ProfileImageRequestBuilder> =
        combine(
            getAssignedMissionaryPhotoRefUseCase(missionaryUuid, proxy),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
            syncPreferenceDataSource.proxyDataFlow,
            devicePreferenceDataSource.proxyUsernameFlow,
        ) { missionaryPhotoUri, downloadDirectoryPhotos, proxyData, proxyUsername ->

            val missionaryPhotoFile = missionaryPhotoUri?.toFile()
            val missionaryQueryUrl = missionaryUuid.getAssignedMissionaryUrl()

            // Comes from the same Uri as the cached file, so both name one path. A null Uri gives
            // null for both, and a non-file Uri makes toFile throw.
            val missionaryDownloadDestinationFile = missionaryPhotoUri?.toFile()
            // This is read inside the lambda, so a change to the flag alone triggers nothing until
            // a source flow emits.
            val photosInMaintenance = toolsConfig.isPhotosInMaintenance()

            ProfileImageRequestBuilder(
                cachedPhotoFile = missionaryPhotoFile,
                serverUrl = missionaryQueryUrl,
                downloadDestinationFile = missionaryDownloadDestinationFile,
                downloadDirectoryPhotos = downloadDirectoryPhotos,
                photosInMaintenance = photosInMaintenance,
                proxyData = proxyData,
                proxyUsername = proxyUsername,
            )
        }

    /**
     * Gives an empty string if the base URL is not valid http or https. Otherwise uuid abc appends
     * the segments v5, missionaries, assigned, abc and photo, with the uuid encoded as a single
     * segment.
     */
    private fun String.getAssignedMissionaryUrl(): String {
        var missionaryQueryUrl = ""
        val baseUrl = toolsConfig.toolsBaseUrl()
        val httpToolsBaseUrl = baseUrl.toHttpUrlOrNull()
        if (httpToolsBaseUrl != null) {
            missionaryQueryUrl = httpToolsBaseUrl.newBuilder()
                .addPathSegments("v5/missionaries/assigned")
                .addPathSegment(this)
                .addPathSegment("photo")
                .build()
                .toString()
        }
        return missionaryQueryUrl
    }
}
