/*
 * Turns the device's photo-download switches into a list of file features to leave out of sync.
 */
package org.valnoria.ldstools.model.sync2

import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource

class GetSyncFilesExcludesListUseCase @Inject constructor(
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
) {
    suspend operator fun invoke(): List<FeatureType> {
        // A flow that completes without emitting counts as enabled, so photos are downloaded
        // unless a switch is explicitly false.
        val isDownloadDirectoryPhotos = devicePreferenceDataSource.downloadDirectoryPhotosFlow.firstOrNull() ?: true
        val isDownloadTemplePhotos = devicePreferenceDataSource.downloadTemplePhotosFlow.firstOrNull() ?: true

        return buildList {
            // Turning off directory photos excludes six photo features, including the missionary
            // and referral photos the caller may already have removed for lack of data.
            if (!isDownloadDirectoryPhotos) {
                addAll(listOf(
                    FeatureType.MEMBERS_PHOTOS,
                    FeatureType.HOUSEHOLDS_PHOTOS,
                    FeatureType.RETURNED_MISSIONARIES_PHOTOS,
                    FeatureType.MISSIONARIES_ASSIGNED_PHOTOS,
                    FeatureType.MISSIONARIES_SERVING_PHOTOS,
                    FeatureType.REFERRALS_MISSIONARIES_PHOTOS,
                ))
            }
            // Temple photos have their own switch, independent of directory photos.
            if (!isDownloadTemplePhotos) {
                add(FeatureType.TEMPLES_PHOTOS)
            }
        }
    }
}
