/*
 * Flips the ward-or-branch photo download setting in a mutable preferences snapshot, writing the
 * inverse of the data source's current reading, with no cascade.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleDownloadWardOrBranchPhotos(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke(preferences: MutablePreferences) = preferences.set(
        key = DevicePreferenceDataSource.Key.DOWNLOAD_WARD_OR_BRANCH_PHOTOS,
        value = !source.downloadWardOrBranchPhotos(preferences)
    )
}
