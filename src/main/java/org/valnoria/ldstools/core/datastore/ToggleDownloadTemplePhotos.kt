/*
 * Flips the temple photo download setting in a mutable preferences snapshot by writing the inverse
 * of the data source's current reading.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ToggleDownloadTemplePhotos(private val source: DevicePreferenceDataSource) {
    suspend operator fun invoke(preferences: MutablePreferences) = preferences.set(
        key = DevicePreferenceDataSource.Key.DOWNLOAD_TEMPLE_PHOTOS,
        value = !source.downloadTemplePhotos(preferences)
    )
}
