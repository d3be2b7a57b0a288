/*
 * Flips the missionary photo download setting in a mutable preferences snapshot by writing the
 * inverse of the data source's current reading.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleDownloadMissionaryPhotos(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke(preferences: MutablePreferences) = preferences.set(
        key = DevicePreferenceDataSource.Key.DOWNLOAD_MISSIONARY_PHOTOS,
        value = !source.downloadMissionaryPhotos(preferences)
    )
}
